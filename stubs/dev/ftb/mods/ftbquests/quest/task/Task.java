// Stand-in for FTB Quests' task: a task of its quest (this class itself stands for the kinds that
// hold no item).
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

public class Task extends QuestObjectBase {
    private final Quest quest;

    public Task(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    public Quest getQuest() {
        return quest;
    }

    public TaskType getType() {
        return new TaskType(Task::new);
    }
}
