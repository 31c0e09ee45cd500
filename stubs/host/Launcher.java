// Stand-in for NeoForge's client start (loader): builds the mod event bus and the mod's container,
// constructs the mod's entry classes, posts the key mapping and client setup events, and prints
// what the host then holds. Run under host.loader.MixinClassLoader, which applies the mixins.
package host;

import com.dortelio.shortcuts.MoreFTBquestshortcuts;
import com.dortelio.shortcuts.MoreFTBquestshortcutsClient;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.screens.Screen;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

public class Launcher {
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container = new ModContainer(MoreFTBquestshortcuts.MODID, modBus);
    public final RegisterKeyMappingsEvent keyMappings = new RegisterKeyMappingsEvent();

    public static Launcher start() {
        Launcher host = new Launcher();
        new MoreFTBquestshortcuts(host.modBus, host.container);
        new MoreFTBquestshortcutsClient(host.container);
        host.modBus.post(host.keyMappings);
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        host.modBus.post(setup);
        setup.runEnqueuedWork();
        return host;
    }

    /** The config screen that the mod's registered factory makes, or null. */
    public Screen configScreen() {
        return container.getCustomExtension(IConfigScreenFactory.class)
                .map(factory -> factory.createScreen(container, null)).orElse(null);
    }

    public static void main(String[] args) {
        Launcher host = start();
        for (KeyMapping mapping : host.keyMappings.getKeyMappings()) {
            System.out.printf("Key mapping %s: key %s, category %s%n", mapping.getName(),
                    Character.toString(mapping.getKey().value()), mapping.getCategory());
        }
        Screen config = host.configScreen();
        System.out.println("Config screen for " + host.container.getModId() + ": "
                + (config == null ? "none" : config.getClass().getName()));
    }
}
