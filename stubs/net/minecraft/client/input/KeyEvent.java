// Stand-in for Minecraft's KeyEvent: a key pressed, by its GLFW key code.
package net.minecraft.client.input;

public record KeyEvent(int key) {
	public static final int ENTER = 257;
}
