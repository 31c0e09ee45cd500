/*
 * Client-only entry point. It registers NeoForge's stock configuration screen as this mod's config
 * screen, and during client setup it loads the local images.
 */
package com.dortelio.shortcuts;

import com.dortelio.shortcuts.client.LocalImageManager;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = MoreFTBquestshortcuts.MODID, dist = Dist.CLIENT)
public class MoreFTBquestshortcutsClient {

    public MoreFTBquestshortcutsClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);

        // 注册客户端初始化事件
        container.getEventBus().addListener(this::onClientSetup);
    }

    private void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the loading so that texture creation and registration run on the main
        // game thread rather than on a parallel setup worker.
        event.enqueueWork(() -> {
            LocalImageManager.loadImages();
        });
    }
}
