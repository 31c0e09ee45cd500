// Stand-in for Minecraft's dynamic texture (renderer): owns its image; the upload is the GPU's.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    private final NativeImage pixels;

    public DynamicTexture(NativeImage pixels) {
        this.pixels = pixels;
    }

    public void upload() {
        // No GPU here: the pixels stay where they are.
    }

    public NativeImage getPixels() {
        return pixels;
    }
}
