/*
 * Generated setters for ChapterImage's width and height fields; casting a ChapterImage to this
 * interface writes the fields directly.
 */
package com.dortelio.shortcuts.mixin.client;

import dev.ftb.mods.ftbquests.quest.ChapterImage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** ChapterImage 的 width/height，提供 Setter */
@Mixin(value = ChapterImage.class, remap = false)
public interface MixinChapterImageAccessor {
    @Accessor("width")
    void setWidth(double width);

    @Accessor("height")
    void setHeight(double height);
}
