// Stand-in for Minecraft's drawing context (renderer): records what it is handed to draw.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    /** One drawn rectangle: a colour or an image, at its place and size. */
    public record Drawn(Object what, int x, int y, int w, int h) {
    }

    public final List<Drawn> drawn = new ArrayList<>();

    public void draw(Object what, int x, int y, int w, int h) {
        drawn.add(new Drawn(what, x, y, w, h));
    }
}
