/*
 * Drives the quest editor through FTB Library screen objects. Setup builds one chapter holding two
 * quests, opens a QuestScreen and clicks the first quest so its view panel is filled. Each test
 * then moves the recorded mouse position to press hotkeys, click "+" buttons and click context
 * menu entries. Results are read from the quest objects, from ClipboardManager and from the list
 * of messages sent to the server. Every test shares that list, so setup clears it. The last two
 * tests write real image files into StartTest.PHOTOS before they open the local image chooser.
 */
package com.dortelio.shortcuts;

import com.dortelio.shortcuts.client.LocalImageManager;
import com.dortelio.shortcuts.client.LocalImageSelectionScreen;
import com.dortelio.shortcuts.mixin.client.MixinItemRewardAccessor;

import dev.architectury.networking.NetworkManager;
import dev.ftb.mods.ftblibrary.config.ui.EditStringConfigOverlay;
import dev.ftb.mods.ftblibrary.icon.Color4I;
import dev.ftb.mods.ftblibrary.ui.BaseScreen;
import dev.ftb.mods.ftblibrary.ui.ContextMenuItem;
import dev.ftb.mods.ftblibrary.ui.Panel;
import dev.ftb.mods.ftblibrary.ui.TextBox;
import dev.ftb.mods.ftblibrary.ui.Theme;
import dev.ftb.mods.ftblibrary.ui.Widget;
import dev.ftb.mods.ftblibrary.ui.input.Key;
import dev.ftb.mods.ftblibrary.ui.input.MouseButton;
import dev.ftb.mods.ftblibrary.util.TooltipList;
import dev.ftb.mods.ftblibrary.util.client.ImageComponent;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.net.CreateObjectMessage;
import dev.ftb.mods.ftbquests.net.EditObjectMessage;
import dev.ftb.mods.ftbquests.quest.Chapter;
import dev.ftb.mods.ftbquests.quest.ChapterImage;
import dev.ftb.mods.ftbquests.quest.Quest;
import dev.ftb.mods.ftbquests.quest.reward.ItemReward;
import dev.ftb.mods.ftbquests.quest.reward.Reward;
import dev.ftb.mods.ftbquests.quest.task.ItemTask;
import dev.ftb.mods.ftbquests.quest.task.Task;

import host.Launcher;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.GuiGraphics.Drawn;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;
import static org.lwjgl.glfw.GLFW.*;

class QuestEditorTest {
    static final ItemStack STONE = new ItemStack("minecraft:stone");
    static final ItemStack APPLE = new ItemStack("minecraft:apple");
    /**
     * NetworkManager's static list of sent messages, shared by every test, so setup clears it.
     */
    final List<Object> sent = NetworkManager.getSentMessages();
    /**
     * JUnit builds a new instance for each test method, so these objects start fresh and setup's
     * addAll calls don't pile up; the reward's 63 sits one below the cap of 64 checked later.
     */
    final Chapter chapter = new Chapter(1L);
    final Quest quest = new Quest(2L);
    final ItemTask itemTask = new ItemTask(10L, quest);
    final ItemReward itemReward = new ItemReward(20L, quest, APPLE, 63);
    QuestScreen screen;

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @BeforeEach
    void openQuest() {
        ClipboardManager.clear();
        sent.clear();
        itemTask.setStackAndCount(STONE, 5);
        // This order sets the view indices listed at view(): item task at 1, plain task at 2,
        // their "+" at 3, then the rewards from 4 on.
        quest.getTasks().addAll(List.of(itemTask, new Task(11L, quest)));
        quest.getRewards().addAll(List.of(itemReward, new Reward(21L, quest)));
        chapter.getQuests().addAll(List.of(quest, new Quest(3L)));
        screen = open(new QuestScreen(chapter));
        // Selecting the chapter's first quest fills viewQuestPanel, which every view(index) call
        // reads.
        click(screen, screen.questPanel.getWidgets().get(0));
    }

    static <T extends BaseScreen> T open(T gui) {
        gui.openGui();
        return gui;
    }

    static boolean click(BaseScreen gui, Widget widget) {
        // The widget's top-left corner counts as under the mouse, since isMouseOver accepts an
        // offset of 0 whenever width and height are above 0.
        gui.setMousePos(widget.getX(), widget.getY());
        return gui.mousePressed(MouseButton.LEFT);
    }

    /** The quest view: edit, item task, other task, "+", item reward, other reward, "+". */
    Widget view(int index) {
        return screen.viewQuestPanel.getWidgets().get(index);
    }

    boolean press(int index, int key) {
        // Hover first, since the hotkeys act on the entry under the mouse; the Key carries no
        // modifiers.
        screen.setMousePos(view(index).getX(), view(index).getY());
        return screen.keyPressed(new Key(key, 0));
    }

    List<ContextMenuItem> menu(BaseScreen gui) {
        return gui.getContextMenu().items();
    }

    /**
     * Opens the menu of the given "+" button and checks that paste comes first with a separator
     * after it. It then clicks paste and returns the object from the last CreateObjectMessage
     * sent, removing that message from the list.
     */
    Object pasted(int plusButton) {
        click(screen, view(plusButton));
        assertEquals("moreftbquestshortcuts.paste_item", menu(screen).get(0).title.getString());
        assertSame(ContextMenuItem.SEPARATOR, menu(screen).get(1));
        menu(screen).get(0).onClicked(null);
        return ((CreateObjectMessage) sent.remove(sent.size() - 1)).object();
    }

    @Test
    void taskHotkeysChangeAndCopyTheHoveredItemTask() {
        // Plus raises the count from 5 to 6 and sends exactly one edit message.
        assertTrue(press(1, GLFW_KEY_EQUAL));
        assertEquals(6, itemTask.getMaxProgress());
        assertEquals(List.of(new EditObjectMessage(itemTask)), sent);
        itemTask.setStackAndCount(STONE, 1);
        // At count 1, minus is still handled, but the count stays 1.
        assertTrue(press(1, GLFW_KEY_MINUS));
        assertEquals(1, itemTask.getMaxProgress());
        assertTrue(press(1, GLFW_KEY_X));
        assertSame(itemTask, ClipboardManager.getCopiedTask());

        ClipboardManager.clear();
        sent.clear();
        // These go unhandled: a hotkey over the plain task, an unbound key over the item task and
        // X over the "+" button; none of them edits, sends or copies.
        assertFalse(press(2, GLFW_KEY_EQUAL));
        assertFalse(press(1, GLFW_KEY_A));
        assertFalse(press(3, GLFW_KEY_X));
        assertEquals(1, itemTask.getMaxProgress());
        assertTrue(sent.isEmpty());
        assertFalse(ClipboardManager.hasAnyCopied());
    }

    @Test
    void rewardHotkeysKeepTheCountFrom1To64() {
        // The first plus takes 63 to 64; the second leaves it at 64.
        assertTrue(press(4, GLFW_KEY_EQUAL));
        assertTrue(press(4, GLFW_KEY_EQUAL));
        assertEquals(64, itemReward.getCount());
        // 63 presses bring 64 down to 1 and the 64th keeps it there; sent.get(0) is the message
        // from the 63-to-64 press.
        for (int i = 0; i < 64; i++) {
            press(4, GLFW_KEY_MINUS);
        }
        assertEquals(1, itemReward.getCount());
        assertEquals(new EditObjectMessage(itemReward), sent.get(0));
        assertFalse(press(5, GLFW_KEY_EQUAL));

        // Copying the reward after the task replaces the task, so the clipboard holds one object
        // at a time.
        press(1, GLFW_KEY_X);
        assertTrue(press(4, GLFW_KEY_X));
        assertSame(itemReward, ClipboardManager.getCopiedReward());
        assertNull(ClipboardManager.getCopiedTask());
    }

    @Test
    void taskPlusMenuPastesTheCopiedTaskOrAnItemRewardAsTask() {
        // With nothing copied the menu has a single entry, so the paste entry and its separator
        // are added only when there is something to paste.
        click(screen, view(3));
        assertEquals(1, menu(screen).size());

        ClipboardManager.copyTask(itemTask);
        ItemTask copy = (ItemTask) pasted(3);
        assertNotSame(itemTask, copy);
        assertSame(quest, copy.getQuest());
        assertEquals(STONE, copy.getItemStack());
        assertEquals(5, copy.getMaxProgress());
        assertEquals(3, menu(screen).size());

        ((MixinItemRewardAccessor) itemReward).shortcuts$setCount(0);
        ClipboardManager.copyReward(itemReward);
        ItemTask converted = (ItemTask) pasted(3);
        assertEquals(APPLE, converted.getItemStack());
        assertEquals(1, converted.getMaxProgress());

        ClipboardManager.copyTask(quest.getTasks().get(1));
        // A task that is not an item task is pasted as a copy of its own class.
        assertEquals(Task.class, pasted(3).getClass());
    }

    @Test
    void rewardPlusMenuPastesTheCopiedRewardOrAnItemTaskAsReward() {
        ClipboardManager.copyReward(itemReward);
        ItemReward copy = (ItemReward) pasted(6);
        assertNotSame(itemReward, copy);
        assertSame(quest, copy.getQuest());
        assertEquals(APPLE, copy.getItem());
        assertEquals(63, copy.getCount());

        ClipboardManager.copyReward(quest.getRewards().get(1));
        assertEquals(Reward.class, pasted(6).getClass());

        ClipboardManager.copyTask(itemTask);
        ItemReward converted = (ItemReward) pasted(6);
        assertEquals(STONE, converted.getItem());
        assertEquals(5, converted.getCount());

        // Once the copied task is deleted the menu is back to one entry, so a deleted copy is not
        // offered.
        itemTask.deleteSelf();
        click(screen, view(6));
        assertEquals(1, menu(screen).size());
    }

    @Test
    void onlySelectedQuestsGetTheRedBar() {
        GuiGraphics graphics = new GuiGraphics();
        // Widget 0 is the quest selected in setup. The second quest gets no red rectangle, and the
        // selected one gets exactly one, 20x6, placed 14 below its top-left corner.
        screen.draw(graphics, new Theme(), 0, 0, screen.width, screen.height);
        Widget selected = screen.questPanel.getWidgets().get(0);
        List<Drawn> red = graphics.drawn.stream()
                .filter(d -> d.what() instanceof Color4I c && c.argb == 0x80FF0000).toList();
        assertEquals(List.of(new Drawn(red.get(0).what(), selected.getX(), selected.getY() + 14, 20, 6)), red);
    }

    @Test
    void ctrlVAppendsTheClipboardInTheStringOverlay() {
        EditStringConfigOverlay overlay = new EditStringConfigOverlay(screen, "abc");
        TextBox box = (TextBox) overlay.getWidgets().get(0);
        long window = Minecraft.getInstance().getWindow().getWindow();
        Key ctrlV = new Key(GLFW_KEY_V, GLFW_MOD_CONTROL);
        // Ctrl+V appends the clipboard after "abc"; Backspace then drops the last character,
        // giving "abc-de".
        glfwSetClipboardString(window, "-def");
        assertTrue(overlay.keyPressed(ctrlV));
        assertEquals("abc-def", box.getText());
        assertTrue(overlay.keyPressed(new Key(GLFW_KEY_BACKSPACE, 0)));
        // V without Control, and Ctrl+V with an empty clipboard, both go unhandled and leave the
        // text as it was.
        assertFalse(overlay.keyPressed(new Key(GLFW_KEY_V, 0)));
        glfwSetClipboardString(window, "");
        assertFalse(overlay.keyPressed(ctrlV));
        assertEquals("abc-de", box.getText());
    }

    /** Chooses the image through the selection screen that the last menu entry opens. */
    LocalImageSelectionScreen chooser(BaseScreen gui) {
        // The image entry must be the last one, where the mixin appends it; clicking it makes the
        // chooser the shown screen.
        ContextMenuItem last = menu(gui).get(menu(gui).size() - 1);
        assertEquals("moreftbquestshortcuts.add_local_image", last.title.getString());
        last.onClicked(null);
        return assertInstanceOf(LocalImageSelectionScreen.class, BaseScreen.getShown());
    }

    @Test
    void localImageGoesIntoTheQuestDescription() throws IOException {
        // The images are written after start-up, so the chooser sees them only because the menu
        // entry loads them when clicked.
        StartTest.clearPhotos();
        Files.createDirectories(StartTest.PHOTOS);
        StartTest.writeImage("wide.png", 300, 100);
        StartTest.writeImage("tall.png", 20, 40);
        click(screen, view(0));
        assertEquals(2, menu(screen).size());
        LocalImageSelectionScreen chooser = chooser(screen);
        // Chooser widget 1 is the grid, one cell per image. The click on the second widget of
        // panel 0 readies the typed 'W', which narrows the grid to wide.png only after tick,
        // despite the difference in case.
        Panel grid = (Panel) chooser.getWidgets().get(1);
        assertEquals(2, grid.getWidgets().size());
        click(chooser, ((Panel) chooser.getWidgets().get(0)).getWidgets().get(1));
        chooser.charTyped('W');
        chooser.tick();
        Widget wide = grid.getWidgets().get(0);
        assertEquals(1, grid.getWidgets().size());

        TooltipList tooltip = new TooltipList();
        wide.addMouseOverText(tooltip);
        assertEquals(List.of("wide.png", "300x100"), tooltip.getLines().stream().map(Component::getString).toList());
        GuiGraphics graphics = new GuiGraphics();
        wide.draw(graphics, new Theme(), 0, 0, 64, 64);
        // Images sort by name, so index 1 is wide.png. 300x100 scaled to 60 wide is 20 high,
        // placed in the 64 cell at x 2 and y (64 - 20) / 2 = 22.
        assertEquals(new Drawn(LocalImageManager.getImages().get(1).icon, 2, 22, 60, 20), graphics.drawn.get(1));

        click(chooser, wide);
        assertTrue(chooser.keyPressed(new Key(GLFW_KEY_ENTER, 0)));
        assertSame(screen, BaseScreen.getShown());
        ImageComponent image = (ImageComponent) quest.getDescription().get(0);
        assertEquals("moreftbquestshortcuts:photo/wide.png", image.getImage().texture.toString());
        // 300x100 is inserted at 150x50, while tall.png below keeps its 20x40.
        assertEquals(150, image.getWidth());
        assertEquals(50, image.getHeight());

        click(screen, view(0));
        chooser = chooser(screen);
        // This button returns to the quest screen with nothing inserted, as the final description
        // size of 2 shows.
        click(chooser, ((Panel) chooser.getWidgets().get(2)).getWidgets().get(1));
        assertSame(screen, BaseScreen.getShown());
        click(screen, view(0));
        chooser = chooser(screen);
        // A double click at the grid's top-left picks tall.png, first by name since the new
        // chooser has no filter, and inserts it without Enter.
        chooser.setMousePos(0, chooser.getWidgets().get(1).getY());
        assertTrue(chooser.mouseDoubleClicked(MouseButton.LEFT));
        image = (ImageComponent) quest.getDescription().get(1);
        assertEquals(List.of(20, 40), List.of(image.getWidth(), image.getHeight()));
        assertEquals(2, quest.getDescription().size());
    }

    @Test
    void localImageIsPlacedOnTheSelectedChapterWhereTheCanvasWasClicked() throws IOException {
        StartTest.clearPhotos();
        Files.createDirectories(StartTest.PHOTOS);
        StartTest.writeImage("map.png", 200, 100);
        sent.clear();
        // The second pass opens with no chapter and sends nothing, so exactly one message is
        // expected.
        for (Chapter selected : Arrays.asList(chapter, null)) {
            QuestScreen gui = open(new QuestScreen(selected));
            gui.setMousePos(50, 100);
            assertTrue(gui.mousePressed(MouseButton.RIGHT));
            LocalImageSelectionScreen chooser = chooser(gui);
            click(chooser, ((Panel) chooser.getWidgets().get(1)).getWidgets().get(0));
            chooser.keyPressed(new Key(GLFW_KEY_ENTER, 0));
            assertSame(gui, BaseScreen.getShown());
        }
        ChapterImage image = (ChapterImage) ((CreateObjectMessage) sent.get(0)).object();
        assertEquals(1, sent.size());
        assertSame(chapter, image.getChapter());
        assertEquals("moreftbquestshortcuts:photo/map.png", image.getImage().texture.toString());
        // The click at screen point 50,100 becomes 2.5,5.0, and 200x100 becomes 2x1, keeping the
        // 2:1 shape.
        assertEquals(List.of(2.5, 5.0, 2.0, 1.0), List.of(image.getX(), image.getY(), image.getWidth(), image.getHeight()));
        assertEquals("map.png", image.getRawTitle());
    }
}
