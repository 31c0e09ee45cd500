// Stand-in for FTB Quests' reward type: makes new rewards of its kind.
package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;

import java.util.function.BiFunction;

public record RewardType(BiFunction<Long, Quest, Reward> factory) {
    public Reward createReward(long id, Quest quest) {
        return factory.apply(id, quest);
    }
}
