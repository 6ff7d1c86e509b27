// Stand-in for Minecraft's GuiGraphicsExtractor: keeps each text drawn as a line, indented to its x.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphicsExtractor {
	public final List<String> lines = new ArrayList<>();

	public void text(Font font, String text, int x, int y, int color) {
		// Ignores y and colour, unlike Minecraft, which draws them.
		lines.add(" ".repeat(x) + text);
	}
}
