// Stand-in for FTB Quests' message asking the server to create a quest object.
package dev.ftb.mods.ftbquests.net;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

public record CreateObjectMessage(QuestObjectBase object) {
    public static CreateObjectMessage requestCreation(QuestObjectBase object) {
        return new CreateObjectMessage(object);
    }
}
