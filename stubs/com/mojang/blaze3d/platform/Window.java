// Stand-in for Minecraft's window (host): a hidden GLFW window with no graphics context, enough
// for the system clipboard.
package com.mojang.blaze3d.platform;

import org.lwjgl.glfw.GLFW;

public class Window {
    private long handle;

    /**
     * Made on first call here; Minecraft's window exists from start-up.
     */
    public synchronized long getWindow() {
        if (handle == 0L) {
            if (!GLFW.glfwInit()) {
                throw new IllegalStateException("GLFW could not start; is there a display?");
            }
            GLFW.glfwWindowHint(GLFW.GLFW_VISIBLE, GLFW.GLFW_FALSE);
            GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
            handle = GLFW.glfwCreateWindow(320, 240, "Minecraft", 0L, 0L);
        }
        return handle;
    }
}
