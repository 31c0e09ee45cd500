// Stand-in for NeoForge's loading environment (loader): the side the game runs on.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    /**
     * Settable and CLIENT by default here; NeoForge fixes it from the launch side.
     */
    public static Dist dist = Dist.CLIENT;
}
