/*
 * Starts the mod through the Launcher host and checks what start-up registers and logs: the three
 * key mappings, the config screen and the scan of the photo folder. Helpers capture System.err
 * during start, write blank images of a chosen size and empty the photo folder. QuestEditorTest
 * reuses PHOTOS, writeImage and clearPhotos.
 */
package com.dortelio.shortcuts;

import com.dortelio.shortcuts.client.LocalImageManager;
import com.dortelio.shortcuts.client.LocalImageManager.LocalImageEntry;

import dev.ftb.mods.ftblibrary.ui.input.Key;

import host.Launcher;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.fml.loading.FMLPaths;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import static org.junit.jupiter.api.Assertions.*;

class StartTest {
    static final Path PHOTOS = FMLPaths.CONFIGDIR.get().resolve("ftbquestsphoto");

    /**
     * Set by each startLogged call; tests read the mod's registrations from it.
     */
    static Launcher host;

    /** Starts the mod and returns what it logged. */
    static String startLogged() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // Autoflush puts every line in the buffer before toString, and the old stream is put back
        // even if start throws.
        System.setErr(new PrintStream(log, true));
        try {
            host = Launcher.start();
        } finally {
            System.setErr(err);
        }
        return log.toString();
    }

    static void writeImage(String name, int width, int height) throws IOException {
        // Any name not ending in .png, in any case, is written as JPEG, so a.JPEG gets the jpg
        // writer.
        String format = name.toLowerCase().endsWith(".png") ? "png" : "jpg";
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format,
                PHOTOS.resolve(name).toFile());
    }

    static void clearPhotos() throws IOException {
        if (Files.exists(PHOTOS)) {
            try (Stream<Path> files = Files.walk(PHOTOS)) {
                // Reverse order deletes files before their folders, with PHOTOS itself last, so
                // callers must recreate it.
                files.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
            }
        }
    }

    @Test
    void loadingRegistersKeyMappingsAndConfigScreen() {
        // Before start-up no mapping exists, and a null mapping matches nothing.
        assertFalse(ModKeyBindings.matches(new Key(GLFW.GLFW_KEY_EQUAL, 0), null));

        assertTrue(startLogged().contains("More FTB Quests Shortcuts loaded"));

        List<KeyMapping> mappings = host.keyMappings.getKeyMappings();
        assertEquals(List.of("key.moreftbquestshortcuts.item_count_plus", "key.moreftbquestshortcuts.item_count_minus",
                "key.moreftbquestshortcuts.copy_item"), mappings.stream().map(KeyMapping::getName).toList());
        assertEquals(List.of(GLFW.GLFW_KEY_EQUAL, GLFW.GLFW_KEY_MINUS, GLFW.GLFW_KEY_X),
                mappings.stream().map(m -> m.getKey().value()).toList());
        mappings.forEach(m -> assertEquals("key.categories.moreftbquestshortcuts", m.getCategory()));
        assertTrue(ModKeyBindings.matches(new Key(GLFW.GLFW_KEY_X, 0), ModKeyBindings.copyItem));
        assertFalse(ModKeyBindings.matches(new Key(GLFW.GLFW_KEY_X, 0), ModKeyBindings.itemCountPlus));

        ConfigurationScreen screen = assertInstanceOf(ConfigurationScreen.class, host.configScreen());
        assertSame(host.container, screen.mod);

        // The dist is restored before the event is posted, so the empty list shows that the
        // constructor registered no listener under a server dist.
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        Launcher server = new Launcher();
        new MoreFTBquestshortcuts(server.modBus, server.container);
        FMLEnvironment.dist = Dist.CLIENT;
        server.modBus.post(server.keyMappings);
        assertTrue(server.keyMappings.getKeyMappings().isEmpty());
    }

    @Test
    void clientSetupCreatesThePhotoFolderThenLoadsItsImages() throws IOException {
        clearPhotos();
        assertFalse(startLogged().contains("Loaded "));
        assertTrue(Files.isDirectory(PHOTOS));
        assertFalse(LocalImageManager.hasImages());

        writeImage("b.png", 200, 100);
        writeImage("My Pic.PNG", 30, 40);
        writeImage("a.JPEG", 10, 20);
        writeImage("c.jpg", 5, 5);
        // A file that fails to decode is logged and not counted, and a .txt file is skipped
        // without a log line, leaving 4.
        Files.writeString(PHOTOS.resolve("broken.png"), "not an image");
        Files.writeString(PHOTOS.resolve("notes.txt"), "skipped");

        String log = startLogged();
        assertTrue(log.contains("Failed to load image: " + PHOTOS.resolve("broken.png")), log);
        assertTrue(log.contains("Loaded 4 local images from " + PHOTOS), log);

        List<LocalImageEntry> images = LocalImageManager.getImages();
        // Ordered by file name; the resource path lowercases the name and turns the space into an
        // underscore.
        assertEquals(List.of("My Pic.PNG", "a.JPEG", "b.png", "c.jpg"), images.stream().map(e -> e.fileName).toList());
        assertEquals("moreftbquestshortcuts:photo/my_pic.png", images.get(0).resourceLocation.toString());
        assertEquals("moreftbquestshortcuts:photo/a.jpeg", images.get(1).resourceLocation.toString());
        LocalImageEntry b = images.get(2);
        assertEquals(200, b.imageWidth);
        assertEquals(100, b.imageHeight);
        assertEquals(2.0, b.aspectRatio());
        assertEquals(200, Minecraft.getInstance().getTextureManager().getTexture(b.resourceLocation).getPixels().getWidth());
        assertSame(b.resourceLocation, b.icon.texture);
    }
}
