// Stand-in for Minecraft's texture manager (renderer): textures by location.
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    private final Map<ResourceLocation, DynamicTexture> textures = new HashMap<>();

    public void register(ResourceLocation location, DynamicTexture texture) {
        textures.put(location, texture);
    }

    /**
     * An unregistered location gives null in this stub, unlike Minecraft, which loads and
     * registers a texture for it.
     */
    public DynamicTexture getTexture(ResourceLocation location) {
        return textures.get(location);
    }
}
