/*
 * Makes the paste key in a string-edit overlay append the system clipboard text to the text box.
 * The overlay's textBox field is reached through reflection.
 */
package com.dortelio.shortcuts.mixin.client;

import com.dortelio.shortcuts.MoreFTBquestshortcuts;

import dev.ftb.mods.ftblibrary.config.ui.EditStringConfigOverlay;
import dev.ftb.mods.ftblibrary.ui.input.Key;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import net.minecraft.client.Minecraft;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * EditStringConfigOverlay 的粘贴功能：ctrl+v 时从剪贴板插入文字。
 * 通过反射访问 textBox 字段。
 */
@Mixin(value = EditStringConfigOverlay.class, remap = false)
public abstract class MixinEditStringConfigOverlay {

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(Key key, CallbackInfoReturnable<Boolean> cir) {
        // Any key other than paste falls through to the original keyPressed.
        if (!key.paste()) return;

        long handle = Minecraft.getInstance().getWindow().getWindow();
        String clipboard = GLFW.glfwGetClipboardString(handle);
        // A null or empty clipboard also falls through, so the original handler still sees the
        // key.
        if (clipboard == null || clipboard.isEmpty()) return;

        try {
            // The field is looked up by its declared name on every press. If lookup or invocation
            // fails, the catch logs it and the original handler runs.
            Field f = EditStringConfigOverlay.class.getDeclaredField("textBox");
            f.setAccessible(true);
            Object tb = f.get(this);
            // 用 setText 把剪贴板内容拼接到当前文本末尾
            Method getText = tb.getClass().getMethod("getText");
            String current = (String) getText.invoke(tb);
            Method setText = tb.getClass().getMethod("setText", String.class);
            // The text is appended at the end, not at the cursor: "ab" plus a clipboard of "cd"
            // becomes "abcd".
            setText.invoke(tb, current + clipboard);
            // Setting a return value cancels the original keyPressed, so it does not also handle
            // this paste.
            cir.setReturnValue(true);
            MoreFTBquestshortcuts.LOGGER.info("[Shortcuts] EditStringConfigOverlay paste via setText: {} chars", clipboard.length());
        } catch (Exception e) {
            MoreFTBquestshortcuts.LOGGER.error("[Shortcuts] EditStringConfigOverlay paste failed", e);
        }
    }
}
