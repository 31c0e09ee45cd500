// Stand-in for FTB Library's colour icon: draws a filled rectangle of one ARGB colour.
package dev.ftb.mods.ftblibrary.icon;

public class Color4I extends Icon {
    public final int argb;

    private Color4I(int argb) {
        super(null);
        this.argb = argb;
    }

    public static Color4I rgba(int r, int g, int b, int a) {
        return new Color4I(a << 24 | r << 16 | g << 8 | b);
    }

    public static Color4I rgb(int r, int g, int b) {
        return rgba(r, g, b, 255);
    }
}
