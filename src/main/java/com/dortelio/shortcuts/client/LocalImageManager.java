/*
 * Scans the config/ftbquestsphoto folder for PNG and JPEG files and turns each into a dynamic
 * texture registered with the game's texture manager under a mod-namespaced path. It keeps a list
 * of entries that pair that location with an FTB Library icon, the file name and the pixel size.
 * loadImages rebuilds the list, and getImages and hasImages read it. The list and the set of
 * registered locations are static and shared by every caller.
 */
package com.dortelio.shortcuts.client;

import com.mojang.blaze3d.platform.NativeImage;
import com.dortelio.shortcuts.MoreFTBquestshortcuts;

import dev.ftb.mods.ftblibrary.icon.Icon;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;

/**
 * 管理本地图片文件夹的扫描和加载
 */
public class LocalImageManager {
    /**
     * Folder name, resolved under the game's config directory.
     */
    private static final String PHOTO_DIR_NAME = "ftbquestsphoto";

    /**
     * Entries from the last scan, in sorted path order; emptied at the start of each scan.
     */
    private static final List<LocalImageEntry> images = new ArrayList<>();
    /**
     * Every location registered so far; unlike the entry list, nothing here empties it between
     * scans.
     */
    private static final Set<ResourceLocation> registeredTextures = new HashSet<>();

    /**
     * 图片条目，包含资源位置、加载后的 Icon、文件名和图片尺寸
     */
    public static class LocalImageEntry {
        public final ResourceLocation resourceLocation;
        public final Icon icon;
        public final String fileName;
        public final int imageWidth;
        public final int imageHeight;

        public LocalImageEntry(ResourceLocation resourceLocation, Icon icon, String fileName,
                int imageWidth, int imageHeight) {
            this.resourceLocation = resourceLocation;
            this.icon = icon;
            this.fileName = fileName;
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
        }

        /**
         * 获取图片的宽高比
         */
        public double aspectRatio() {
            // Width divided by height, with a zero height giving 1.0 instead of dividing by zero;
            // a 128x64 image gives 2.0.
            return imageHeight == 0 ? 1.0 : (double) imageWidth / imageHeight;
        }
    }

    /**
     * 扫描并加载 config/ftbquestsphoto 文件夹中的所有图片
     */
    public static void loadImages() {
        // Clearing first makes a rescan replace the entries rather than append to them.
        images.clear();

        Path photoDir = FMLPaths.CONFIGDIR.get().resolve(PHOTO_DIR_NAME);
        // A missing folder is created and the scan stops with an empty list, so images placed
        // there are only picked up by a later load.
        if (!Files.exists(photoDir)) {
            try {
                Files.createDirectories(photoDir);
            } catch (IOException e) {
                MoreFTBquestshortcuts.LOGGER.error("Failed to create directory: {}", photoDir, e);
            }
            return;
        }

        // try-with-resources closes the directory stream; sorting by path gives a stable order for
        // the grid.
        try (Stream<Path> files = Files.list(photoDir)) {
            files.filter(LocalImageManager::isImageFile)
                    .sorted()
                    .forEach(LocalImageManager::loadImage);
        } catch (IOException e) {
            MoreFTBquestshortcuts.LOGGER.error("Failed to scan directory: {}", photoDir, e);
        }

        MoreFTBquestshortcuts.LOGGER.info("Loaded {} local images from {}", images.size(), photoDir);
    }

    private static boolean isImageFile(Path path) {
        // The extension check ignores case, so "Map.PNG" passes while ".gif" files are skipped.
        String name = path.getFileName().toString().toLowerCase();
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg");
    }

    /**
     * 加载单个图片文件到纹理系统
     */
    private static void loadImage(Path path) {
        NativeImage nativeImage = null;
        try (InputStream is = Files.newInputStream(path)) {
            // A file that fails to decode throws here and is caught below, so only that file is
            // skipped and the others still load.
            nativeImage = NativeImage.read(is);

            // 生成资源路径 (将不合法字符替换为下划线)
            String fileName = path.getFileName().toString();
            // For example, "My Map.PNG" becomes "my_map.png", giving
            // moreftbquestshortcuts:photo/my_map.png. Names that differ only in case or disallowed
            // characters map to the same location.
            String safeName = sanitizeFileName(fileName);
            ResourceLocation rl = ResourceLocation.fromNamespaceAndPath(MoreFTBquestshortcuts.MODID, "photo/" + safeName);

            // 创建动态纹理 (DynamicTexture 会接管 NativeImage 的所有权)
            DynamicTexture texture = new DynamicTexture(nativeImage);
            nativeImage = null; // 所有权已转移，不需要在 catch 中关闭

            // Copies the pixels to the GPU before the texture is registered and drawn.
            texture.upload();

            // 注册到纹理管理器
            TextureManager tm = Minecraft.getInstance().getTextureManager();
            tm.register(rl, texture);
            registeredTextures.add(rl);

            // 获取 Icon 并创建条目
            Icon icon = Icon.getIcon(rl);

            // The size comes from the texture's pixel image, which is the image decoded above.
            images.add(new LocalImageEntry(rl, icon, fileName,
                    texture.getPixels().getWidth(), texture.getPixels().getHeight()));

        } catch (Exception e) {
            // Catching every exception means a failure in decoding, upload or registration skips
            // only this file.
            MoreFTBquestshortcuts.LOGGER.error("Failed to load image: {}", path, e);
            // 只有在纹理创建之前出错时才需要手动关闭 NativeImage
            if (nativeImage != null) {
                nativeImage.close();
            }
        }
    }

    private static String sanitizeFileName(String fileName) {
        String name = fileName.toLowerCase();
        // Lowercasing first keeps letters; any other character outside a-z, 0-9, underscore, dot
        // and hyphen becomes an underscore, so "a b#.png" becomes "a_b_.png".
        return name.replaceAll("[^a-z0-9_.-]", "_");
    }

    /**
     * 获取所有已加载的图片
     */
    public static List<LocalImageEntry> getImages() {
        // A read-only view of the live list, so it reflects later rescans.
        return Collections.unmodifiableList(images);
    }

    /**
     * 检查是否有图片可用
     */
    public static boolean hasImages() {
        // True when the last scan loaded at least one image.
        return !images.isEmpty();
    }
}
