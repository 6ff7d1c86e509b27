// Stand-in for Minecraft's Font: a monospaced font, one unit of width a character.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) {
		return text.length();
	}
}
