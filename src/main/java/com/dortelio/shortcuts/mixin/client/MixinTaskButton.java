/*
 * Adds key shortcuts to the item task button under the mouse: raise or lower the required count,
 * or copy the task into ClipboardManager. The hook runs before TaskButton.keyPressed, and a
 * matched key cancels the original handler by returning true. Unlike rewards, the count has no 64
 * cap; it is only held within the int range and at least 1.
 */
package com.dortelio.shortcuts.mixin.client;

import com.dortelio.shortcuts.ClipboardManager;
import com.dortelio.shortcuts.ModKeyBindings;

import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftbquests.client.gui.quests.TaskButton;
import dev.ftb.mods.ftbquests.quest.task.ItemTask;
import dev.ftb.mods.ftbquests.quest.task.Task;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = TaskButton.class, remap = false)
public abstract class MixinTaskButton {

    @Shadow @Final Task task;

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(Key key, CallbackInfoReturnable<Boolean> cir) {
        // Only the hovered button reacts, so one press edits a single task.
        if (!((Widget) (Object) this).isMouseOver()) return;

        if (task instanceof ItemTask itemTask) {
            if (ModKeyBindings.matches(key, ModKeyBindings.itemCountPlus)) {
                long currentCount = itemTask.getMaxProgress();
                // Max progress is a long, and clamping after adding 1 stops the int cast from
                // wrapping: Integer.MAX_VALUE stays Integer.MAX_VALUE.
                int newCount = (int) Math.min(currentCount + 1, Integer.MAX_VALUE);
                // The current stack is passed back, so only the count changes.
                itemTask.setStackAndCount(itemTask.getItemStack(), newCount);
                task.editedFromGUI();
                cir.setReturnValue(true);
            } else if (ModKeyBindings.matches(key, ModKeyBindings.itemCountMinus)) {
                long currentCount = itemTask.getMaxProgress();
                // The count stays at least 1: 3 becomes 2, and 1 stays 1.
                int newCount = (int) Math.max(currentCount - 1, 1);
                itemTask.setStackAndCount(itemTask.getItemStack(), newCount);
                task.editedFromGUI();
                cir.setReturnValue(true);
            } else if (ModKeyBindings.matches(key, ModKeyBindings.copyItem)) {
                // Only item tasks reach this branch, so the copy shortcut does nothing for other
                // task types.
                ClipboardManager.copyTask(task);
                cir.setReturnValue(true);
            }
        }
    }
}
