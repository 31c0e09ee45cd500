// Stand-in for FTB Library's screen: the panel the game shows, which opens over the one before,
// closes back to it, keeps the mouse position and the context menu it opened.
package dev.ftb.mods.ftblibrary.ui;

import java.util.List;

public abstract class BaseScreen extends Panel {
    private static BaseScreen shown;
    private BaseScreen prevScreen;
    private ContextMenu contextMenu;
    private int mouseX, mouseY;

    public BaseScreen() {
        super(null);
        // The game window's scaled size.
        setSize(320, 240);
    }

    /** The screen the game shows now, or null. */
    public static BaseScreen getShown() {
        return shown;
    }

    @Override
    public BaseScreen getGui() {
        return this;
    }

    public int getMouseX() {
        return mouseX;
    }

    public int getMouseY() {
        return mouseY;
    }

    public void setMousePos(int x, int y) {
        mouseX = x;
        mouseY = y;
    }

    public void openGui() {
        prevScreen = shown;
        shown = this;
        refreshWidgets();
    }

    public void closeGui(boolean openPrevScreen) {
        shown = openPrevScreen ? prevScreen : null;
    }

    public ContextMenu openContextMenu(List<ContextMenuItem> items) {
        contextMenu = new ContextMenu(items);
        return contextMenu;
    }

    public ContextMenu getContextMenu() {
        return contextMenu;
    }

    public void tick() {
    }
}
