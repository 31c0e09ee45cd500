// Stand-in for FTB Library's panel: a widget holding widgets, which it rebuilds, draws and hands
// input to, the first to take it ending the turn.
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.ui.misc.CompactGridLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.gui.GuiGraphics;

public abstract class Panel extends Widget {
    private final List<Widget> widgets = new ArrayList<>();

    public Panel(Panel parent) {
        super(parent);
    }

    public abstract void addWidgets();

    public abstract void alignWidgets();

    public void add(Widget widget) {
        widgets.add(widget);
    }

    public List<Widget> getWidgets() {
        return widgets;
    }

    public void refreshWidgets() {
        widgets.clear();
        addWidgets();
        alignWidgets();
    }

    public void align(CompactGridLayout layout) {
        layout.align(this);
    }

    // No scrolling here: every widget is drawn and reached where it lies.
    public void setOnlyRenderWidgetsInside(boolean value) {
    }

    public void setOnlyInteractWithWidgetsInside(boolean value) {
    }

    @Override
    public void draw(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
        for (Widget widget : widgets) {
            widget.draw(graphics, theme, widget.getX(), widget.getY(), widget.width, widget.height);
        }
    }

    private boolean anyWidget(Predicate<Widget> handler) {
        // A copy, since a handler may rebuild this panel.
        return List.copyOf(widgets).stream().anyMatch(handler);
    }

    @Override
    public boolean keyPressed(Key key) {
        return anyWidget(w -> w.keyPressed(key));
    }

    @Override
    public boolean charTyped(char c) {
        return anyWidget(w -> w.charTyped(c));
    }

    @Override
    public boolean mousePressed(MouseButton button) {
        return anyWidget(w -> w.mousePressed(button));
    }

    @Override
    public boolean mouseDoubleClicked(MouseButton button) {
        return anyWidget(w -> w.mouseDoubleClicked(button));
    }
}
