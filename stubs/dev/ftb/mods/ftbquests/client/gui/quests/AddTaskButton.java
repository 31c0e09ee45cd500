// Stand-in for FTB Quests' "+" button under the tasks: a click opens the menu of task kinds.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.task.ItemTask;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class AddTaskButton extends Button {
    private final Quest quest;

    public AddTaskButton(Panel panel, Quest quest) {
        super(panel, Component.literal("+"), Icon.empty());
        this.quest = quest;
    }

    @Override
    public void onClicked(MouseButton button) {
        List<ContextMenuItem> list = new ArrayList<>();
        list.add(new ContextMenuItem(Component.literal("Item"), Icon.empty(),
                b -> NetworkManager.sendToServer(CreateObjectMessage.requestCreation(new ItemTask(0L, quest)))));
        getGui().openContextMenu(list);
    }
}
