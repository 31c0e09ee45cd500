// Stand-in for FTB Quests' reward button in the quest view.
package dev.ftb.mods.ftbquests.client.gui.quests;

import dev.ftb.mods.ftblibrary.icon.Icon;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftbquests.quest.reward.Reward;

import net.minecraft.network.chat.Component;

public class RewardButton extends Button {
    final Reward reward;

    public RewardButton(Panel panel, Reward reward) {
        super(panel, Component.literal("Reward " + reward.id), Icon.empty());
        this.reward = reward;
    }

    @Override
    public void onClicked(MouseButton button) {
        // The reward's own screen is not part of this stand-in.
    }

    @Override
    public boolean keyPressed(Key key) {
        return super.keyPressed(key);
    }
}
