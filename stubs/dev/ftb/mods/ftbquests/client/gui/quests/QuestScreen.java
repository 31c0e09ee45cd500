// Stand-in for FTB Quests' quest screen: the chapter canvas on the left, the viewed quest on the
// right, and the objects selected on the canvas.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Movable;
import dev.ftb.mods.ftbquests.quest.Quest;

import java.util.ArrayList;
import java.util.List;

public class QuestScreen extends BaseScreen {
    private final List<Movable> selectedObjects = new ArrayList<>();
    final Chapter selectedChapter;
    public final QuestPanel questPanel = new QuestPanel(this);
    public final ViewQuestPanel viewQuestPanel = new ViewQuestPanel(this);

    public QuestScreen(Chapter selectedChapter) {
        this.selectedChapter = selectedChapter;
    }

    /** Selects the quest alone and shows it in the view panel. */
    void open(Quest quest) {
        selectedObjects.clear();
        selectedObjects.add(quest);
        viewQuestPanel.setViewedQuest(quest);
    }

    @Override
    public void addWidgets() {
        add(questPanel);
        add(viewQuestPanel);
    }

    @Override
    public void alignWidgets() {
        questPanel.setPosAndSize(0, 0, 200, height);
        viewQuestPanel.setPosAndSize(200, 0, width - 200, height);
        questPanel.refreshWidgets();
        viewQuestPanel.refreshWidgets();
    }
}
