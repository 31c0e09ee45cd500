// Stand-in for FTB Quests' chapter: its quests.
package dev.ftb.mods.ftbquests.quest;

import java.util.ArrayList;
import java.util.List;

public class Chapter extends QuestObjectBase {
    private final List<Quest> quests = new ArrayList<>();

    public Chapter(long id) {
        super(id);
    }

    public List<Quest> getQuests() {
        return quests;
    }
}
