/*
 * Invoker for ViewQuestPanel's editImage method; MixinViewQuestPanel casts the panel to it to pass
 * a new ImageComponent with index -1.
 */
package com.dortelio.shortcuts.mixin.client;

import dev.ftb.mods.ftblibrary.util.client.ImageComponent;
import dev.ftb.mods.ftbquests.client.gui.quests.ViewQuestPanel;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/** 调用 ViewQuestPanel 的 editImage 方法 */
@Mixin(value = ViewQuestPanel.class, remap = false)
public interface MixinViewQuestPanelAccessor {
    @Invoker("editImage")
    void invokeEditImage(int index, ImageComponent imageComponent);
}
