// Stand-in for FTB Quests' reward: a reward of its quest (this class itself stands for the kinds
// that hold no item).
package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

public class Reward extends QuestObjectBase {
    private final Quest quest;

    public Reward(long id, Quest quest) {
        super(id);
        this.quest = quest;
    }

    public Quest getQuest() {
        return quest;
    }

    public RewardType getType() {
        return new RewardType(Reward::new);
    }
}
