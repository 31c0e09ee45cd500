// Stand-in for Minecraft's text formatting (host).
package net.minecraft;

/**
 * Only GRAY here; Minecraft's enum holds all its colours and styles.
 */
public enum ChatFormatting {
    GRAY
}
