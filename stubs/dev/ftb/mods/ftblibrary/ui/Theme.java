// Stand-in for FTB Library's theme: the look is the renderer's, so it holds nothing.
package dev.ftb.mods.ftblibrary.ui;

public class Theme {
}
