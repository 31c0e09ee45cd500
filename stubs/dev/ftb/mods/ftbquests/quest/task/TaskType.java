// Stand-in for FTB Quests' task type: makes new tasks of its kind.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Quest;

import java.util.function.BiFunction;

public record TaskType(BiFunction<Long, Quest, Task> factory) {
    public Task createTask(long id, Quest quest) {
        return factory.apply(id, quest);
    }
}
