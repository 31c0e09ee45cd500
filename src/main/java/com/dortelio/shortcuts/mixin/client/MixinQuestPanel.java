/*
 * Appends one entry to the list that QuestPanel.mousePressed hands to QuestScreen.openContextMenu
 * by swapping that argument for a longer copy. The entry keeps the panel's questX and questY from
 * the moment the menu opens. When it is clicked, it has LocalImageManager load the images, then
 * opens the selection screen over the quest screen at those coordinates.
 */
package com.dortelio.shortcuts.mixin.client;

import com.dortelio.shortcuts.client.LocalImageManager;
import com.dortelio.shortcuts.client.LocalImageSelectionScreen;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestPanel;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

/**
 * Adds "add local image" at the end of the chapter canvas's right-click menu; the image is placed
 * where that click was.
 */
@Mixin(value = QuestPanel.class, remap = false)
public abstract class MixinQuestPanel {

    @Shadow @Final QuestScreen questScreen;
    @Shadow double questX;
    @Shadow double questY;

    /**
     * With no ordinal given, every openContextMenu call inside mousePressed is rewritten; index 0
     * is the item list.
     */
    @ModifyArg(
            method = "mousePressed",
            at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftbquests/client/gui/quests/QuestScreen;openContextMenu(Ljava/util/List;)Ldev/ftb/mods/ftblibrary/ui/ContextMenu;"),
            index = 0
    )
    private List<ContextMenuItem> addLocalImageOption(List<ContextMenuItem> original) {
        // Read now, since a later click on the canvas moves questX and questY.
        double x = questX;
        double y = questY;
        // A new list, so the caller's list is left unchanged and an unmodifiable one cannot make
        // add throw.
        List<ContextMenuItem> modified = new ArrayList<>(original);
        modified.add(new ContextMenuItem(
                Component.translatable("moreftbquestshortcuts.add_local_image"),
                Icon.empty(),
                btn -> {
                    LocalImageManager.loadImages();
                    new LocalImageSelectionScreen(questScreen, x, y).openGui();
                }
        ));
        return modified;
    }
}
