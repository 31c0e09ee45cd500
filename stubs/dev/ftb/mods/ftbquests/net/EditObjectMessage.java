// Stand-in for FTB Quests' message telling the server that a quest object was edited.
package dev.ftb.mods.ftbquests.net;

import dev.ftb.mods.ftbquests.quest.QuestObjectBase;

public record EditObjectMessage(QuestObjectBase object) {
}
