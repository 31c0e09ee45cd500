/*
 * Shows the loaded local images as a grid of square thumbnail buttons, with a search box in the
 * top panel. It either hands the chosen entry to a callback or creates a chapter image from it at
 * a given position in the open quest screen. Clicking a button selects its entry. Accepting
 * through the accept button, Enter or a double-click uses the selection, and accepting with
 * nothing selected only closes the screen. Each tick compares the search text with the last text
 * seen and, when it has changed, rebuilds the filtered list and the grid's buttons.
 */
package com.dortelio.shortcuts.client;

import com.dortelio.shortcuts.client.LocalImageManager.LocalImageEntry;
import com.dortelio.shortcuts.mixin.client.MixinChapterImageAccessor;
import com.dortelio.shortcuts.mixin.client.MixinQuestScreenAccessor;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.ui.Button;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.TextBox;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.ui.misc.AbstractThreePanelScreen;
import dev.ftb.mods.ftblibrary.ui.misc.CompactGridLayout;
import dev.ftb.mods.ftblibrary.util.TooltipList;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ChapterImage;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

/**
 * 本地图片选择界面
 */
public class LocalImageSelectionScreen extends AbstractThreePanelScreen<LocalImageSelectionScreen.ImageGridPanel> {

    /**
     * Quest screen context, used only in chapter-image mode; it is null, and the position is zero,
     * in callback mode.
     */
    private final QuestScreen questScreen;
    private final double questX;
    private final double questY;

    /**
     * When non-null, accepting passes the selection here instead of creating a chapter image.
     */
    private final Consumer<LocalImageEntry> callback;

    /**
     * Null until a button is clicked; a filter change does not reset it, even when it hides the
     * selected entry.
     */
    private LocalImageEntry selectedEntry;

    // 搜索框
    private TextBox searchBox;

    // 过滤后的图片列表
    private List<LocalImageEntry> filteredImages;
    /**
     * Lowercased, trimmed text from the last refresh; empty at the start, matching the unfiltered
     * initial list.
     */
    private String lastSearchText = "";

    /**
     * Side length in pixels of each thumbnail button and grid cell.
     */
    private static final int BUTTON_SIZE = 64; // 正方形按钮

    // 用于章节图片创建模式
    public LocalImageSelectionScreen(QuestScreen questScreen, double questX, double questY) {
        // Chapter-image mode: no callback, so accepting creates an image at the given position.
        this(questScreen, questX, questY, null);
    }

    // 用于回调选择模式 (无需 QuestScreen 上下文)
    public LocalImageSelectionScreen(Consumer<LocalImageEntry> callback) {
        // Callback mode, with no quest screen or position.
        this(null, 0, 0, callback);
    }

    private LocalImageSelectionScreen(QuestScreen questScreen, double questX, double questY,
            Consumer<LocalImageEntry> callback) {
        this.questScreen = questScreen;
        this.questX = questX;
        this.questY = questY;
        this.callback = callback;
        // A mutable copy, since refreshFilter empties and refills this list and the manager's list
        // is a read-only view.
        this.filteredImages = new ArrayList<>(LocalImageManager.getImages());

        showBottomPanel(true);
        showCloseButton(true);
        showScrollBar(true);
    }

    @Override
    protected int getTopPanelHeight() {
        // Tall enough for the 14-pixel search box placed at y 5.
        return 24;
    }

    @Override
    protected ImageGridPanel createMainPanel() {
        return new ImageGridPanel(this);
    }

    @Override
    protected Panel createTopPanel() {
        // The search box is added to the panel that super builds; alignWidgets positions it.
        Panel topPanel = super.createTopPanel();

        // 搜索框
        searchBox = new TextBox(topPanel);
        // The placeholder text is resolved once, when the panel is created.
        searchBox.ghostText = Component.translatable("moreftbquestshortcuts.search_placeholder").getString();
        searchBox.setSize(150, 14);
        topPanel.add(searchBox);

        return topPanel;
    }

    @Override
    protected void doCancel() {
        closeGui(true);
    }

    @Override
    protected void doAccept() {
        // With nothing selected, control falls through to a plain close.
        if (selectedEntry != null) {
            if (callback != null) {
                // 回调模式
                // The screen is closed first, so the callback can open another screen without this
                // close undoing it.
                closeGui(true);
                callback.accept(selectedEntry);
                return;
            } else {
                // 章节图片模式
                createChapterImage(selectedEntry);
            }
        }
        // In chapter-image mode the screen closes after the creation request is sent.
        closeGui(true);
    }

    @Override
    public void alignWidgets() {
        super.alignWidgets();
        if (searchBox != null) {
            // Centered horizontally, since 75 is half of the 150-pixel width; a 400-pixel-wide
            // screen puts it at x 125.
            searchBox.setPosAndSize(width / 2 - 75, 5, 150, 14);
        }
    }

    /**
     * 根据搜索文本刷新过滤后的图片列表
     */
    public void refreshFilter() {
        // Matching is a case-insensitive substring test on the file name, so empty text matches
        // every image.
        String searchText = searchBox.getText().toLowerCase().trim();

        filteredImages.clear();
        for (LocalImageEntry entry : LocalImageManager.getImages()) {
            if (entry.fileName.toLowerCase().contains(searchText)) {
                filteredImages.add(entry);
            }
        }

        // Rebuilds the grid's buttons from the new filtered list.
        mainPanel.refreshWidgets();
    }

    private void createChapterImage(LocalImageEntry entry) {
        // No selected chapter means nothing is created, but doAccept still closes the screen.
        Chapter chapter = ((MixinQuestScreenAccessor) questScreen).getSelectedChapter();
        if (chapter == null) {
            return;
        }

        // The image is built locally with id 0 and only sent as a creation request; its width is
        // set to the aspect ratio, so a 200x100 file gets width 2.0.
        ChapterImage image = new ChapterImage(0L, chapter);
        image.setImage(entry.icon);
        image.setPosition(questX, questY);
        // 设置标题为文件名
        image.setRawTitle(entry.fileName);
        // 根据图片宽高比计算更合适的尺寸
        // 使用默认高度1.0，根据宽高比调整宽度
        ((MixinChapterImageAccessor) (Object) image).setWidth(entry.aspectRatio());

        // The image is sent to the server as a creation request rather than added to the chapter
        // here.
        NetworkManager.sendToServer(CreateObjectMessage.requestCreation(image));
    }

    public void setSelectedEntry(LocalImageEntry entry) {
        this.selectedEntry = entry;
    }

    public LocalImageEntry getSelectedEntry() {
        return selectedEntry;
    }

    @Override
    public void tick() {
        super.tick();

        // 检查搜索文本是否改变
        if (searchBox != null) {
            // Normalized the same way as in refreshFilter, so adding a trailing space or changing
            // case does not rebuild the grid.
            String currentText = searchBox.getText().toLowerCase().trim();
            if (!currentText.equals(lastSearchText)) {
                lastSearchText = currentText;
                refreshFilter();
            }
        }
    }

    @Override
    public boolean keyPressed(Key key) {
        // Enter accepts only when something is selected; otherwise the key goes to the default
        // handling.
        if (key.enter() && selectedEntry != null) {
            doAccept();
            return true;
        }
        return super.keyPressed(key);
    }

    /**
     * 图片网格面板
     */
    class ImageGridPanel extends Panel {
        public ImageGridPanel(Panel panel) {
            super(panel);
            // Clips drawing and input to the panel, so buttons scrolled out of view neither draw
            // nor take clicks.
            setOnlyRenderWidgetsInside(true);
            setOnlyInteractWithWidgetsInside(true);
        }

        @Override
        public void addWidgets() {
            // 使用过滤后的列表
            for (LocalImageEntry entry : filteredImages) {
                // One button per entry that passed the current filter.
                add(new ImageButton(this, entry));
            }
        }

        @Override
        public void alignWidgets() {
            // Packs the buttons into a grid of BUTTON_SIZE cells that fits the panel width.
            align(new CompactGridLayout(BUTTON_SIZE));
        }
    }

    /**
     * 图片按钮，显示图片缩略图并支持选择
     */
    class ImageButton extends Button {
        private final LocalImageEntry entry;

        public ImageButton(Panel panel, LocalImageEntry entry) {
            // The file name serves as the button title and the entry's icon as its image.
            super(panel, Component.literal(entry.fileName), entry.icon);
            this.setSize(BUTTON_SIZE, BUTTON_SIZE);
            this.entry = entry;
        }

        @Override
        public void onClicked(MouseButton button) {
            playClickSound();
            // Only selects; the highlight appears because draw compares the selection with this
            // entry by identity.
            setSelectedEntry(entry);
        }

        @Override
        public void addMouseOverText(TooltipList list) {
            list.add(Component.literal(entry.fileName));
            // 显示图片尺寸
            list.add(Component.literal(entry.imageWidth + "x" + entry.imageHeight)
                    .withStyle(ChatFormatting.GRAY));
        }

        @Override
        public void draw(GuiGraphics graphics, Theme theme, int x, int y, int w, int h) {
            // 检查是否被选中 - 使用黄色高亮边框
            if (getSelectedEntry() == entry) {
                // 黄色半透明背景
                Color4I.rgba(255, 255, 0, 64).draw(graphics, x, y, w, h);
                // 黄色边框
                Color4I.rgb(255, 255, 0).draw(graphics, x, y, w, 1); // 上
                Color4I.rgb(255, 255, 0).draw(graphics, x, y + h - 1, w, 1); // 下
                Color4I.rgb(255, 255, 0).draw(graphics, x, y, 1, h); // 左
                Color4I.rgb(255, 255, 0).draw(graphics, x + w - 1, y, 1, h); // 右
            } else if (isMouseOver()) {
                // 悬停效果
                Color4I.rgba(255, 255, 255, 32).draw(graphics, x, y, w, h);
            } else {
                // 默认背景
                Color4I.rgba(0, 0, 0, 64).draw(graphics, x, y, w, h);
            }

            // 计算图片缩放区域，预留边距
            int padding = 2;
            // A 2-pixel margin on each side leaves a 60x60 area inside a 64-pixel button.
            int drawW = w - padding * 2;
            int drawH = h - padding * 2;
            int drawX = x + padding;
            int drawY = y + padding;

            // 根据宽高比调整绘制尺寸并居中
            double imgAspect = entry.aspectRatio();
            // Comparing the image's aspect with the box's aspect decides which side fills the box.
            double boxAspect = (double) drawW / drawH;

            // A 120x60 image has aspect 2.0, which is above the box's 1.0, so it is drawn 60x30
            // and shifted down by 15.
            if (imgAspect > boxAspect) {
                // 图片太宽，以宽度为准
                int actualH = (int) (drawW / imgAspect);
                drawY += (drawH - actualH) / 2;
                entry.icon.draw(graphics, drawX, drawY, drawW, actualH);
            } else {
                // 图片太高，以高度为准
                int actualW = (int) (drawH * imgAspect);
                drawX += (drawW - actualW) / 2;
                entry.icon.draw(graphics, drawX, drawY, actualW, drawH);
            }
        }

        @Override
        public boolean mouseDoubleClicked(MouseButton button) {
            // A double-click selects and accepts at once, closing the screen without a separate
            // confirmation.
            setSelectedEntry(entry);
            doAccept();
            return true;
        }
    }
}
