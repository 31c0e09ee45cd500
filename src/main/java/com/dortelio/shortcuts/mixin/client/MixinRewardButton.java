/*
 * Adds key shortcuts to the item reward button under the mouse: raise or lower the reward's count
 * within 1 to 64, or copy the reward into ClipboardManager. The hook runs before
 * RewardButton.keyPressed. On a matched key it sets true, which cancels the original handler.
 * Other keys and non-item rewards pass through.
 */
package com.dortelio.shortcuts.mixin.client;

import com.dortelio.shortcuts.ClipboardManager;
import com.dortelio.shortcuts.ModKeyBindings;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftbquests.client.gui.quests.RewardButton;
import dev.ftb.mods.ftbquests.quest.reward.ItemReward;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = RewardButton.class, remap = false)
public abstract class MixinRewardButton {

    @Shadow @Final Reward reward;

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(Key key, CallbackInfoReturnable<Boolean> cir) {
        // Buttons not under the mouse ignore the key, so only the hovered reward is edited.
        if (!((Widget) (Object) this).isMouseOver()) return;

        if (reward instanceof ItemReward itemReward) {
            if (ModKeyBindings.matches(key, ModKeyBindings.itemCountPlus)) {
                int currentCount = itemReward.getCount();
                // The count is capped at 64: 63 becomes 64, and 64 stays 64.
                int newCount = Math.min(currentCount + 1, 64);
                ((MixinItemRewardAccessor) itemReward).shortcuts$setCount(newCount);
                // The accessor writes the field directly, skipping any setter logic, so
                // editedFromGUI is called afterwards to report the change.
                reward.editedFromGUI();
                cir.setReturnValue(true);
            } else if (ModKeyBindings.matches(key, ModKeyBindings.itemCountMinus)) {
                int currentCount = itemReward.getCount();
                // The count never drops below 1: 5 becomes 4, and 1 stays 1.
                int newCount = Math.max(currentCount - 1, 1);
                ((MixinItemRewardAccessor) itemReward).shortcuts$setCount(newCount);
                reward.editedFromGUI();
                cir.setReturnValue(true);
            } else if (ModKeyBindings.matches(key, ModKeyBindings.copyItem)) {
                // Only item rewards reach this branch, so the copy shortcut does nothing for other
                // reward types.
                ClipboardManager.copyReward(reward);
                cir.setReturnValue(true);
            }
        }
    }
}
