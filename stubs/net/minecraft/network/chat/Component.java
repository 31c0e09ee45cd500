// Stand-in for Minecraft's chat component (host): a literal text or a translation key, which is
// shown as it is; the lang file is the game's to apply.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Component(String text, ChatFormatting style) {
    public static Component translatable(String key) {
        return new Component(key, null);
    }

    public static Component literal(String text) {
        return new Component(text, null);
    }

    public String getString() {
        return text;
    }

    public Component withStyle(ChatFormatting style) {
        return new Component(text, style);
    }
}
