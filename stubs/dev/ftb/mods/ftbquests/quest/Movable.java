// Stand-in for FTB Quests' marker of objects placed on a chapter's canvas.
package dev.ftb.mods.ftbquests.quest;

public interface Movable {
}
