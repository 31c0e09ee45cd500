// Stand-in for FTB Library's icon: an image by texture location, drawn by handing it to the
// drawing context.
package dev.ftb.mods.ftblibrary.icon;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class Icon {
    private static final Icon EMPTY = new Icon(null) {
        @Override
        public void draw(GuiGraphics graphics, int x, int y, int w, int h) {
        }
    };

    public final ResourceLocation texture;

    protected Icon(ResourceLocation texture) {
        this.texture = texture;
    }

    public static Icon getIcon(ResourceLocation texture) {
        return new Icon(texture);
    }

    public static Icon empty() {
        return EMPTY;
    }

    public void draw(GuiGraphics graphics, int x, int y, int w, int h) {
        graphics.draw(this, x, y, w, h);
    }
}
