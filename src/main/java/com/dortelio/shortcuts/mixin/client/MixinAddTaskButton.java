/*
 * Adds a paste entry to the context menu of the task "+" button on a quest. A copied task, or an
 * item reward turned into an item task, is sent to the server as a new task under the shadowed
 * quest. The menu list is rebuilt just before it opens. The entry's action reads ClipboardManager
 * when clicked, so it uses whatever is on the clipboard at that moment.
 */
package com.dortelio.shortcuts.mixin.client;

import com.dortelio.shortcuts.ClipboardManager;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.client.gui.quests.AddTaskButton;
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
 * Task 区域 "+" 按钮：若有复制项则在右键菜单最顶部插入「粘贴为新任务」+ 分割线。
 *
 * <p>用 @ModifyArg 修改传给 BaseScreen.openContextMenu 的 List&lt;ContextMenuItem&gt;，
 * 在菜单内容中插入 [paste, separator, ...original] 即可。</p>
 */
@Mixin(value = AddTaskButton.class, remap = false)
public abstract class MixinAddTaskButton {

    /**
     * Parent quest for every task created here; both the copy supplier and the converted ItemTask
     * use it.
     */
    @Shadow @Final private Quest quest;

    // index=0 是 BaseScreen.openContextMenu(List<ContextMenuItem> items) 的第一个参数
    @ModifyArg(
            method = "onClicked",
            at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/ui/BaseScreen;openContextMenu(Ljava/util/List;)Ldev/ftb/mods/ftblibrary/ui/ContextMenu;"),
            index = 0
    )
    private List<ContextMenuItem> addPasteOption(List<ContextMenuItem> original) {
        // With nothing copied, the original list is returned unchanged, so the menu keeps its
        // normal content.
        if (ClipboardManager.hasAnyCopied()) {
            List<ContextMenuItem> modified = new ArrayList<>();
            modified.add(new ContextMenuItem(
                    Component.translatable("moreftbquestshortcuts.paste_item"),
                    Icon.empty(),
                    btn -> createPastedTask()
            ));
            modified.add(ContextMenuItem.SEPARATOR);
            modified.addAll(original);
            return modified;
        }
        return original;
    }

    /**
     * 通过 CreateObjectMessage 请求服务器端创建粘贴得到的任务。
     * 优先粘贴复制的任务；否则把复制的物品奖励转换为物品任务。
     */
    private void createPastedTask() {
        Task originalTask = ClipboardManager.getCopiedTask();
        // A valid copied task takes priority; the early return means a copied reward is only
        // converted when no valid task is on the clipboard.
        if (originalTask != null && originalTask.isValid()) {
            // 以当前 quest 为父对象创建副本
            Task copied = QuestObjectBase.copy(originalTask, () -> originalTask.getType().createTask(0L, quest));
            // A null result from copy sends nothing and still skips the reward fallback.
            if (copied != null) {
                NetworkManager.sendToServer(CreateObjectMessage.requestCreation(copied));
            }
            return;
        }

        Reward originalReward = ClipboardManager.getCopiedReward();
        // Only item rewards can be converted; any other copied reward type leaves the click with
        // no effect.
        if (originalReward instanceof ItemReward itemReward && itemReward.isValid()) {
            ItemTask newTask = new ItemTask(0L, quest);
            // The count is clamped to at least 1, so a reward with count 0 yields a task needing 1
            // item, while 5 stays 5.
            newTask.setStackAndCount(itemReward.getItem(), Math.max(itemReward.getCount(), 1));
            NetworkManager.sendToServer(CreateObjectMessage.requestCreation(newTask));
        }
    }
}
