// Stand-in for FTB Library's widget: a rectangle in its parent panel that knows whether the
// mouse is over it and may take keys, typed characters and clicks.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.util.TooltipList;

import net.minecraft.client.gui.GuiGraphics;

public class Widget {
    protected final Panel parent;
    protected int posX, posY;
    public int width, height;

    public Widget(Panel parent) {
        this.parent = parent;
    }

    public void setSize(int w, int h) {
        width = w;
        height = h;
    }

    public void setPosAndSize(int x, int y, int w, int h) {
        posX = x;
        posY = y;
        setSize(w, h);
    }

    public int getX() {
        return parent == null ? posX : parent.getX() + posX;
    }

    public int getY() {
        return parent == null ? posY : parent.getY() + posY;
    }

    public BaseScreen getGui() {
        return parent.getGui();
    }

    public boolean isMouseOver() {
        BaseScreen gui = getGui();
        int mx = gui.getMouseX() - getX();
        int my = gui.getMouseY() - getY();
        return mx >= 0 && my >= 0 && mx < width && my < height;
    }

    public void draw(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
    }

    public void addMouseOverText(TooltipList list) {
    }

    /**
     * No sound is played in this stub, unlike FTB Library's widget, which plays the button click
     * sound.
     */
    public void playClickSound() {
        // Sound is the device's.
    }

    public boolean keyPressed(Key key) {
        return false;
    }

    public boolean charTyped(char c) {
        return false;
    }

    public boolean mousePressed(MouseButton button) {
        return false;
    }

    public boolean mouseDoubleClicked(MouseButton button) {
        return false;
    }
}
