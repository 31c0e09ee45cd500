// Stand-in for FTB Library's grid layout: square cells of one size, row by row across the panel.
package dev.ftb.mods.ftblibrary.ui.misc;

import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.Widget;

import java.util.List;

public class CompactGridLayout {
    private final int size;

    public CompactGridLayout(int size) {
        this.size = size;
    }

    public void align(Panel panel) {
        int perRow = Math.max(1, panel.width / size);
        List<Widget> widgets = panel.getWidgets();
        for (int i = 0; i < widgets.size(); i++) {
            widgets.get(i).setPosAndSize(i % perRow * size, i / perRow * size, size, size);
        }
    }
}
