// Stand-in for FTB Library's context menu: the entries it shows.
package dev.ftb.mods.ftblibrary.ui;

import java.util.List;

public record ContextMenu(List<ContextMenuItem> items) {
}
