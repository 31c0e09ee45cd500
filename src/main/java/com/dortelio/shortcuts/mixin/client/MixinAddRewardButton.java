/*
 * Adds a paste entry to the context menu of the reward "+" button on a quest. A copied reward, or
 * an item task turned into an item reward, is sent to the server as a new reward under the
 * shadowed quest. The injected method rebuilds the menu list just before it opens. The entry's
 * action reads the shared ClipboardManager state when it is clicked, not when the menu is built.
 */
package com.dortelio.shortcuts.mixin.client;

import com.dortelio.shortcuts.ClipboardManager;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.client.gui.quests.AddRewardButton;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.QuestObjectBase;
import dev.ftb.mods.ftbquests.quest.reward.ItemReward;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.ItemTask;
import dev.ftb.mods.ftbquests.quest.task.Task;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Reward 区域 "+" 按钮：若有复制项则在右键菜单最顶部插入「粘贴为新奖励」+ 分割线。
 */
@Mixin(value = AddRewardButton.class, remap = false)
public abstract class MixinAddRewardButton {

    /**
     * Parent quest for every reward created here; both the copy supplier and the converted
     * ItemReward use it.
     */
    @Shadow @Final private Quest quest;

    /**
     * Replaces argument 0 of the openContextMenu call inside onClicked, so the list returned here
     * is the one the menu actually shows.
     */
    @ModifyArg(
            method = "onClicked",
            at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/ui/BaseScreen;openContextMenu(Ljava/util/List;)Ldev/ftb/mods/ftblibrary/ui/ContextMenu;"),
            index = 0
    )
    private List<ContextMenuItem> addPasteOption(List<ContextMenuItem> original) {
        // With nothing copied, the original list is returned as is and the menu looks unchanged.
        if (ClipboardManager.hasAnyCopied()) {
            List<ContextMenuItem> modified = new ArrayList<>();
            modified.add(new ContextMenuItem(
                    Component.translatable("moreftbquestshortcuts.paste_item"),
                    Icon.empty(),
                    btn -> createPastedReward()
            ));
            modified.add(ContextMenuItem.SEPARATOR);
            modified.addAll(original);
            return modified;
        }
        return original;
    }

    /**
     * 通过 CreateObjectMessage 请求服务器端创建粘贴得到的奖励。
     * 优先粘贴复制的奖励；否则把复制的物品任务转换为物品奖励。
     */
    private void createPastedReward() {
        Reward originalReward = ClipboardManager.getCopiedReward();
        // A valid copied reward takes priority, and the return below ends the method, so a copied
        // task is only used when no valid reward is on the clipboard.
        if (originalReward != null && originalReward.isValid()) {
            // 以当前 quest 为父对象创建副本
            Reward copied = QuestObjectBase.copy(originalReward, () -> originalReward.getType().createReward(0L, quest));
            // If copy yields null, no request is sent and the task fallback is still skipped.
            if (copied != null) {
                NetworkManager.sendToServer(CreateObjectMessage.requestCreation(copied));
            }
            return;
        }

        Task originalTask = ClipboardManager.getCopiedTask();
        if (originalTask instanceof ItemTask itemTask && itemTask.isValid()) {
            // Task progress is a long and is clamped to at least 1 before the int cast: a max
            // progress of 0 gives a count of 1, and 16 gives 16.
            int count = (int) Math.max(itemTask.getMaxProgress(), 1L);
            ItemReward newReward = new ItemReward(0L, quest, itemTask.getItemStack(), count);
            // The item task's stack and the clamped count become a new item reward in this quest.
            NetworkManager.sendToServer(CreateObjectMessage.requestCreation(newReward));
        }
    }
}
