/*
 * Creates three key mappings when the mod bus fires its key-mapping registration event and
 * registers them with that event. Plus is bound to equals, minus to minus, and copy to X, all in
 * one category. It also lets callers test an FTB Library key press against one of them. The static
 * fields stay null until that event has run, and matches guards against that.
 */
package com.dortelio.shortcuts;

import com.mojang.blaze3d.platform.InputConstants;

import dev.ftb.mods.ftblibrary.ui.input.Key;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;

public class ModKeyBindings {
    public static KeyMapping itemCountPlus;
    public static KeyMapping itemCountMinus;
    public static KeyMapping copyItem;

    public static void register(IEventBus modEventBus, ModContainer container) {
        modEventBus.addListener(ModKeyBindings::onRegisterKeyMappings);
    }

    private static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        itemCountPlus = new KeyMapping(
                "key.moreftbquestshortcuts.item_count_plus",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_EQUALS,
                "key.categories.moreftbquestshortcuts"
        );

        itemCountMinus = new KeyMapping(
                "key.moreftbquestshortcuts.item_count_minus",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_MINUS,
                "key.categories.moreftbquestshortcuts"
        );

        copyItem = new KeyMapping(
                "key.moreftbquestshortcuts.copy_item",
                InputConstants.Type.KEYSYM,
                InputConstants.KEY_X,
                "key.categories.moreftbquestshortcuts"
        );

        event.register(itemCountPlus);
        event.register(itemCountMinus);
        event.register(copyItem);
    }

    /**
     * Compares the pressed key's input mapping with the mapping's current key, not its default, so
     * a key the player has rebound is honored. Before registration has filled the field it returns
     * false.
     */
    public static boolean matches(Key key, KeyMapping keyMapping) {
        if (keyMapping == null) {
            return false;
        }
        return key.getInputMapping().equals(keyMapping.getKey());
    }
}
