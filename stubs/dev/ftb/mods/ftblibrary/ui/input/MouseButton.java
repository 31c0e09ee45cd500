// Stand-in for FTB Library's mouse button.
package dev.ftb.mods.ftblibrary.ui.input;

public enum MouseButton {
    LEFT, RIGHT
}
