// Stand-in for FTB Quests' quest: its tasks, rewards and description lines (text or images).
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.Task;

import java.util.ArrayList;
import java.util.List;

public class Quest extends QuestObjectBase implements Movable {
    private final List<Task> tasks = new ArrayList<>();
    private final List<Reward> rewards = new ArrayList<>();
    private final List<Object> description = new ArrayList<>();

    public Quest(long id) {
        super(id);
    }

    public List<Task> getTasks() {
        return tasks;
    }

    public List<Reward> getRewards() {
        return rewards;
    }

    public List<Object> getDescription() {
        return description;
    }
}
