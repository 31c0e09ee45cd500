// Stand-in for FTB Quests' quest view: an edit button, then a button for each task and reward of
// the viewed quest, each list followed by its "+" button, in one column.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.util.client.ImageComponent;
import dev.ftb.mods.ftbquests.quest.Quest;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class ViewQuestPanel extends Panel {
    private Quest quest;

    public ViewQuestPanel(QuestScreen questScreen) {
        super(questScreen);
    }

    public void setViewedQuest(Quest quest) {
        this.quest = quest;
        refreshWidgets();
    }

    @Override
    public void addWidgets() {
        if (quest == null) {
            return;
        }
        add(new Button(this, Component.literal("Edit"), Icon.empty()) {
            @Override
            public void onClicked(MouseButton button) {
                openEditButtonContextMenu();
            }
        });
        quest.getTasks().forEach(task -> add(new TaskButton(this, task)));
        add(new AddTaskButton(this, quest));
        quest.getRewards().forEach(reward -> add(new RewardButton(this, reward)));
        add(new AddRewardButton(this, quest));
    }

    @Override
    public void alignWidgets() {
        for (int i = 0; i < getWidgets().size(); i++) {
            getWidgets().get(i).setPosAndSize(0, i * 20, 20, 20);
        }
    }

    private void openEditButtonContextMenu() {
        List<ContextMenuItem> list = new ArrayList<>();
        list.add(new ContextMenuItem(Component.literal("Delete"), Icon.empty(), b -> quest.deleteSelf()));
        getGui().openContextMenu(list);
    }

    /** Puts an image in the description: at index, or added at the end for -1. */
    private void editImage(int index, ImageComponent image) {
        if (index < 0) {
            quest.getDescription().add(image);
        } else {
            quest.getDescription().set(index, image);
        }
        quest.editedFromGUI();
    }
}
