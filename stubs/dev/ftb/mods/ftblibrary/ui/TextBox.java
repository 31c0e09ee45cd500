// Stand-in for FTB Library's text box: takes typed characters and Backspace while focused; a
// click focuses it.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

import org.lwjgl.glfw.GLFW;

public class TextBox extends Widget {
    public String ghostText = "";
    private String text = "";
    private boolean focused;

    public TextBox(Panel panel) {
        super(panel);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean mousePressed(MouseButton button) {
        focused = isMouseOver();
        return focused;
    }

    @Override
    public boolean charTyped(char c) {
        if (focused) {
            text += c;
        }
        return focused;
    }

    @Override
    public boolean keyPressed(Key key) {
        // Only Backspace at the end of the text is handled in this stub, unlike FTB Library's text
        // box, which also keeps a cursor that other keys move.
        if (!focused || key.keyCode != GLFW.GLFW_KEY_BACKSPACE || text.isEmpty()) {
            return false;
        }
        text = text.substring(0, text.length() - 1);
        return true;
    }
}
