// Stand-in for FTB Quests' chapter canvas: a quest button for each quest of the chapter, in a
// row; a click elsewhere keeps its canvas position, and a right-click opens the canvas menu.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.quest.Quest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class QuestPanel extends Panel {
    /** Pixels in one canvas unit. */
    private static final int UNIT = 20;

    final QuestScreen questScreen;
    double questX, questY;

    public QuestPanel(QuestScreen questScreen) {
        super(questScreen);
        this.questScreen = questScreen;
    }

    @Override
    public void addWidgets() {
        if (questScreen.selectedChapter != null) {
            questScreen.selectedChapter.getQuests().forEach(quest -> add(new QuestButton(this, quest)));
        }
    }

    @Override
    public void alignWidgets() {
        for (int i = 0; i < getWidgets().size(); i++) {
            getWidgets().get(i).setPosAndSize(i * 2 * UNIT, 0, UNIT, UNIT);
        }
    }

    @Override
    public boolean mousePressed(MouseButton button) {
        if (super.mousePressed(button)) {
            return true;
        }
        if (!isMouseOver()) {
            return false;
        }
        questX = (getGui().getMouseX() - getX()) / (double) UNIT;
        questY = (getGui().getMouseY() - getY()) / (double) UNIT;
        if (button == MouseButton.RIGHT) {
            List<ContextMenuItem> list = new ArrayList<>();
            list.add(new ContextMenuItem(Component.literal("Add quest"), Icon.empty(),
                    b -> NetworkManager.sendToServer(CreateObjectMessage.requestCreation(new Quest(0L)))));
            questScreen.openContextMenu(list);
        }
        return true;
    }
}
