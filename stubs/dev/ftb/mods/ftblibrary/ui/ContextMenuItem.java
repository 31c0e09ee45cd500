// Stand-in for FTB Library's context menu entry: a title that runs its action when clicked (the
// icon is the renderer's to show).
package dev.ftb.mods.ftblibrary.ui;

import dev.ftb.mods.ftblibrary.icon.Icon;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ContextMenuItem {
    public static final ContextMenuItem SEPARATOR = new ContextMenuItem(Component.literal(""), Icon.empty(), b -> {
    });

    public final Component title;
    private final Consumer<Button> callback;

    public ContextMenuItem(Component title, Icon icon, Consumer<Button> callback) {
        this.title = title;
        this.callback = callback;
    }

    public void onClicked(Button button) {
        callback.accept(button);
    }
}
