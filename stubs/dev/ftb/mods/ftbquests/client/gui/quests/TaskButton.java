// Stand-in for FTB Quests' task button in the quest view.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.quest.task.Task;

import net.minecraft.network.chat.Component;

public class TaskButton extends Button {
    final Task task;

    public TaskButton(Panel panel, Task task) {
        super(panel, Component.literal("Task " + task.id), Icon.empty());
        this.task = task;
    }

    @Override
    public void onClicked(MouseButton button) {
        // The task's own screen is not part of this stand-in.
    }

    @Override
    public boolean keyPressed(Key key) {
        return super.keyPressed(key);
    }
}
