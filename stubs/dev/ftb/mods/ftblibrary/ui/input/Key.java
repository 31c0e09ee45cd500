// Stand-in for FTB Library's key press: a GLFW key code with its modifiers.
package dev.ftb.mods.ftblibrary.ui.input;

import com.mojang.blaze3d.platform.InputConstants;

import org.lwjgl.glfw.GLFW;

public class Key {
    public final int keyCode;
    public final int modifiers;

    public Key(int keyCode, int modifiers) {
        this.keyCode = keyCode;
        this.modifiers = modifiers;
    }

    public boolean paste() {
        return keyCode == GLFW.GLFW_KEY_V && (modifiers & GLFW.GLFW_MOD_CONTROL) != 0;
    }

    public boolean enter() {
        return keyCode == GLFW.GLFW_KEY_ENTER || keyCode == GLFW.GLFW_KEY_KP_ENTER;
    }

    public InputConstants.Key getInputMapping() {
        return InputConstants.Type.KEYSYM.getOrCreate(keyCode);
    }
}
