package com.dortelio.shortcuts;

import com.mojang.logging.LogUtils;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;

import org.slf4j.Logger;

/**
 * MODID is also the namespace used for key translation keys and texture locations.
 */
@Mod(MoreFTBquestshortcuts.MODID)
public class MoreFTBquestshortcuts {
    public static final String MODID = "moreftbquestshortcuts";
    public static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Runs on both sides; the key mapping listener is only added on the client, since its event and
     * classes exist there alone.
     */
    public MoreFTBquestshortcuts(IEventBus modEventBus, ModContainer modContainer) {
        // 注册快捷键
        if (FMLEnvironment.dist == Dist.CLIENT) {
            ModKeyBindings.register(modEventBus, modContainer);
        }

        LOGGER.info("More FTB Quests Shortcuts loaded");
    }
}
