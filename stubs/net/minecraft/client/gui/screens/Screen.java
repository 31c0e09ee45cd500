// Stand-in for Minecraft's screen (host).
package net.minecraft.client.gui.screens;

/**
 * Empty here; Minecraft's Screen takes a title and draws itself.
 */
public class Screen {
}
