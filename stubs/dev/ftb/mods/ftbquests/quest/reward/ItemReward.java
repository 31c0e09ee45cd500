// Stand-in for FTB Quests' item reward: an item and how many are given.
package dev.ftb.mods.ftbquests.quest.reward;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import net.minecraft.world.item.ItemStack;

public class ItemReward extends Reward {
    private ItemStack item;
    private int count;

    public ItemReward(long id, Quest quest) {
        this(id, quest, null, 1);
    }

    public ItemReward(long id, Quest quest, ItemStack item, int count) {
        super(id, quest);
        this.item = item;
        this.count = count;
    }

    public ItemStack getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    @Override
    public RewardType getType() {
        return new RewardType(ItemReward::new);
    }

    @Override
    protected void copyDataFrom(QuestObjectBase original) {
        if (original instanceof ItemReward reward) {
            item = reward.item;
            count = reward.count;
        }
    }
}
