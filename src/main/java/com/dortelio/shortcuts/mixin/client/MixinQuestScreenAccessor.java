/*
 * Accessor for QuestScreen's selectedObjects list and selectedChapter. MixinQuestButton reads the
 * selection through it to decide whether to highlight a quest.
 */
package com.dortelio.shortcuts.mixin.client;

import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.Movable;

import java.util.List;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** 访问 QuestScreen 的 selectedObjects 与 selectedChapter */
@Mixin(value = QuestScreen.class, remap = false)
public interface MixinQuestScreenAccessor {
    @Accessor("selectedObjects")
    List<Movable> getSelectedObjects();
    @Accessor("selectedChapter")
    Chapter getSelectedChapter();
}
