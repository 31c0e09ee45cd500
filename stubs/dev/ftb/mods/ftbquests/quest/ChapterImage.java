// Stand-in for FTB Quests' chapter image: an icon placed on a chapter's canvas, 1 by 1 unless set.
package dev.ftb.mods.ftbquests.quest;

import dev.ftb.mods.ftblibrary.icon.Icon;

public class ChapterImage extends QuestObjectBase implements Movable {
    private final Chapter chapter;
    private Icon image = Icon.empty();
    private double x, y;
    private double width = 1.0;
    private double height = 1.0;
    private String rawTitle = "";

    public ChapterImage(long id, Chapter chapter) {
        super(id);
        this.chapter = chapter;
    }

    public Chapter getChapter() {
        return chapter;
    }

    public Icon getImage() {
        return image;
    }

    public void setImage(Icon image) {
        this.image = image;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public String getRawTitle() {
        return rawTitle;
    }

    public void setRawTitle(String rawTitle) {
        this.rawTitle = rawTitle;
    }
}
