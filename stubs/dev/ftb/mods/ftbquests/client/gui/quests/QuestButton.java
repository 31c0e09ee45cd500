// Stand-in for FTB Quests' quest button on the canvas: a click opens its quest.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.quest.Quest;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class QuestButton extends Button {
    final Quest quest;
    protected final QuestScreen questScreen;

    public QuestButton(QuestPanel panel, Quest quest) {
        super(panel, Component.literal("Quest " + quest.id), Icon.empty());
        this.quest = quest;
        this.questScreen = panel.questScreen;
    }

    @Override
    public void onClicked(MouseButton button) {
        questScreen.open(quest);
    }

    @Override
    public void draw(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        Color4I.rgb(128, 128, 128).draw(graphics, x, y, w, h);
    }
}
