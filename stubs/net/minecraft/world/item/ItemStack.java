// Stand-in for Minecraft's item stack (host): the item's id; counts are kept by tasks and rewards.
package net.minecraft.world.item;

public record ItemStack(String item) {
}
