// Stand-in for FTB Library's three-panel screen: a top panel (with a close button), the main
// panel, and a bottom panel with accept and cancel buttons, built when the screen opens.
package dev.ftb.mods.ftblibrary.ui.misc;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;

import net.minecraft.network.chat.Component;

public abstract class AbstractThreePanelScreen<T extends Panel> extends BaseScreen {
    private static final int BOTTOM_HEIGHT = 20;

    protected T mainPanel;
    private Panel topPanel;
    private final Panel bottomPanel = new FixedPanel(this);
    private boolean bottomPanelShown;
    private boolean closeButtonShown;

    protected abstract T createMainPanel();

    protected abstract void doAccept();

    protected abstract void doCancel();

    protected int getTopPanelHeight() {
        return 20;
    }

    protected void showBottomPanel(boolean show) {
        bottomPanelShown = show;
    }

    protected void showCloseButton(boolean show) {
        closeButtonShown = show;
    }

    protected void showScrollBar(boolean show) {
        // No scrolling here: the main panel shows all it holds.
    }

    protected Panel createTopPanel() {
        Panel panel = new FixedPanel(this);
        if (closeButtonShown) {
            panel.add(new ActionButton(panel, "Close", this::doCancel));
        }
        return panel;
    }

    @Override
    public void addWidgets() {
        if (mainPanel == null) {
            topPanel = createTopPanel();
            mainPanel = createMainPanel();
            bottomPanel.add(new ActionButton(bottomPanel, "Accept", this::doAccept));
            bottomPanel.add(new ActionButton(bottomPanel, "Cancel", this::doCancel));
        }
        add(topPanel);
        add(mainPanel);
        if (bottomPanelShown) {
            add(bottomPanel);
        }
    }

    @Override
    public void alignWidgets() {
        int top = getTopPanelHeight();
        int bottom = bottomPanelShown ? BOTTOM_HEIGHT : 0;
        topPanel.setPosAndSize(0, 0, width, top);
        if (closeButtonShown) {
            topPanel.getWidgets().get(0).setPosAndSize(width - 14, 2, 12, 12);
        }
        mainPanel.setPosAndSize(0, top, width, height - top - bottom);
        mainPanel.refreshWidgets();
        bottomPanel.setPosAndSize(0, height - bottom, width, bottom);
        bottomPanel.getWidgets().get(0).setPosAndSize(width - 104, 0, 50, BOTTOM_HEIGHT);
        bottomPanel.getWidgets().get(1).setPosAndSize(width - 52, 0, 50, BOTTOM_HEIGHT);
    }

    /** A panel whose widgets are added once, by its screen. */
    private static class FixedPanel extends Panel {
        FixedPanel(Panel parent) {
            super(parent);
        }

        @Override
        public void addWidgets() {
        }

        @Override
        public void alignWidgets() {
        }
    }

    private static class ActionButton extends Button {
        private final Runnable action;

        ActionButton(Panel panel, String title, Runnable action) {
            super(panel, Component.literal(title), Icon.empty());
            this.action = action;
        }

        @Override
        public void onClicked(MouseButton button) {
            action.run();
        }
    }
}
