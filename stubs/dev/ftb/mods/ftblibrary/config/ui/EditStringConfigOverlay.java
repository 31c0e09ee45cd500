// Stand-in for FTB Library's string edit overlay: a focused text box holding the value; keys go
// to the text box.
package dev.ftb.mods.ftblibrary.config.ui;

import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.TextBox;
import dev.ftb.mods.ftblibrary.ui.input.Key;

public class EditStringConfigOverlay extends Panel {
    private final TextBox textBox;

    public EditStringConfigOverlay(Panel parent, String value) {
        super(parent);
        textBox = new TextBox(this);
        textBox.setText(value);
        textBox.setFocused(true);
        refreshWidgets();
    }

    @Override
    public void addWidgets() {
        add(textBox);
    }

    @Override
    public void alignWidgets() {
        textBox.setPosAndSize(2, 2, width - 4, 12);
    }

    @Override
    public boolean keyPressed(Key key) {
        return textBox.keyPressed(key);
    }
}
