/*
 * Generated setters for ItemReward's count and item fields; MixinRewardButton casts a reward to
 * this interface to write its count.
 */
package com.dortelio.shortcuts.mixin.client;

import dev.ftb.mods.ftbquests.quest.reward.ItemReward;

import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** 访问 ItemReward 的 count/item 字段，提供 Setter */
@Mixin(value = ItemReward.class, remap = false)
public interface MixinItemRewardAccessor {
    @Accessor("count")
    void shortcuts$setCount(int count);

    @Accessor("item")
    void shortcuts$setItem(ItemStack item);
}
