// Stand-in for FTB Quests' item task: an item and how many are needed, its max progress.
package dev.ftb.mods.ftbquests.quest.task;

import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

import net.minecraft.world.item.ItemStack;

public class ItemTask extends Task {
    private ItemStack itemStack;
    private long count = 1L;

    public ItemTask(long id, Quest quest) {
        super(id, quest);
    }

    public ItemStack getItemStack() {
        return itemStack;
    }

    public long getMaxProgress() {
        return count;
    }

    @Override
    public TaskType getType() {
        return new TaskType(ItemTask::new);
    }

    public void setStackAndCount(ItemStack stack, int count) {
        this.itemStack = stack;
        this.count = count;
    }

    @Override
    protected void copyDataFrom(QuestObjectBase original) {
        if (original instanceof ItemTask task) {
            setStackAndCount(task.itemStack, (int) task.count);
        }
    }
}
