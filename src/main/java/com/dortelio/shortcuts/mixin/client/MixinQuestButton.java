/*
 * Draws a translucent red bar along the bottom of each quest button whose quest is in the quest
 * screen's current selection. The selection is read through MixinQuestScreenAccessor on every
 * draw, so the highlight follows selection changes immediately.
 */
package com.dortelio.shortcuts.mixin.client;

import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestButton;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.Quest;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * 为选中的 QuestButton 绘制红色底部高亮条。
 * 注入 QuestButton.draw RETURN，复用 Color4I.rgba 绘制。
 */
@Mixin(value = QuestButton.class, remap = false)
public abstract class MixinQuestButton {

    @Shadow @Final Quest quest;
    @Shadow @Final protected QuestScreen questScreen;

    @Inject(method = "draw", at = @At("RETURN"))
    private void onDraw(GuiGraphics graphics, Theme theme, int x, int y, int w, int h, CallbackInfo ci) {
        // The membership test uses the list's contains, so the highlight appears only while this
        // exact quest is among the selected objects.
        List<?> selected = ((MixinQuestScreenAccessor) questScreen).getSelectedObjects();
        if (selected.contains(quest)) {
            // 半透明红色底条（R=255, G=0, B=0, A=128）
            Color4I red = Color4I.rgba(255, 0, 0, 128);
            // Drawn after the button itself, since the hook runs at RETURN. It spans the bottom 6
            // pixels: with y=100 and h=20, it covers y 114 to 120 across the full width w.
            red.draw(graphics, x, y + h - 6, w, 6);
        }
    }
}
