/*
 * Appends an entry that adds a local image to the menu opened by the quest view's edit button.
 * Clicking the entry loads the local images and opens a selection screen. When an entry is chosen,
 * the selection screen's callback builds an ImageComponent of bounded size. That component is
 * passed to the panel's editImage through MixinViewQuestPanelAccessor.
 */
package com.dortelio.shortcuts.mixin.client;

import com.dortelio.shortcuts.client.LocalImageManager;
import com.dortelio.shortcuts.client.LocalImageSelectionScreen;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.util.client.ImageComponent;
import dev.ftb.mods.ftbquests.client.gui.quests.ViewQuestPanel;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(value = ViewQuestPanel.class, remap = false)
public abstract class MixinViewQuestPanel {

    /**
     * Replaces the list argument of openContextMenu inside openEditButtonContextMenu.
     */
    @ModifyArg(
            method = "openEditButtonContextMenu",
            at = @At(value = "INVOKE", target = "Ldev/ftb/mods/ftblibrary/ui/BaseScreen;openContextMenu(Ljava/util/List;)Ldev/ftb/mods/ftblibrary/ui/ContextMenu;"),
            index = 0
    )
    private List<ContextMenuItem> addLocalImageOption(List<ContextMenuItem> original) {
        // The panel is captured as self so the nested callback can still reach it after the
        // selection screen returns an entry.
        ViewQuestPanel self = (ViewQuestPanel) (Object) this;
        // The original items are copied first and the new entry goes last, unlike the paste
        // entries, which are placed on top.
        List<ContextMenuItem> modified = new ArrayList<>(original);
        modified.add(new ContextMenuItem(
                Component.translatable("moreftbquestshortcuts.add_local_image"),
                Icon.empty(),
                btn -> {
                    // Images are loaded on each click, before the selection screen is built.
                    LocalImageManager.loadImages();
                    LocalImageSelectionScreen selectionScreen = new LocalImageSelectionScreen(
                            entry -> {
                                ImageComponent imageComponent = new ImageComponent();
                                imageComponent.setImage(entry.icon);
                                // The width is capped at 150 and the height follows the aspect
                                // ratio, truncated by the int cast. For example, a 300-wide image
                                // with ratio 2.0 becomes 150 by 75, and an 80-wide image with
                                // ratio 1.6 becomes 80 by 50.
                                int w = Math.min(entry.imageWidth, 150);
                                int h = (int) (w / entry.aspectRatio());
                                imageComponent.setWidth(w);
                                imageComponent.setHeight(h);
                                ((MixinViewQuestPanelAccessor) self).invokeEditImage(-1, imageComponent);
                            }
                    );
                    selectionScreen.openGui();
                }
        ));
        return modified;
    }
}
