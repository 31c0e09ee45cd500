/*
 * Holds at most one copied quest task or reward in static state that every caller shares. Copying
 * one kind discards the other. A null argument is ignored and keeps the previous copy. The
 * has-checks also require the held object to report itself valid, while the getters return it
 * whatever its state.
 */
package com.dortelio.shortcuts;

import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.Task;

public class ClipboardManager {
    private static Task copiedTask = null;
    private static Reward copiedReward = null;

    public static void copyTask(Task task) {
        if (task != null) {
            copiedTask = task;
            copiedReward = null;
        }
    }

    public static void copyReward(Reward reward) {
        if (reward != null) {
            copiedReward = reward;
            copiedTask = null;
        }
    }

    public static Task getCopiedTask() {
        return copiedTask;
    }

    public static Reward getCopiedReward() {
        return copiedReward;
    }

    public static boolean hasCopiedTask() {
        return copiedTask != null && copiedTask.isValid();
    }

    public static boolean hasCopiedReward() {
        return copiedReward != null && copiedReward.isValid();
    }

    public static boolean hasAnyCopied() {
        return hasCopiedTask() || hasCopiedReward();
    }

    public static void clear() {
        copiedTask = null;
        copiedReward = null;
    }
}
