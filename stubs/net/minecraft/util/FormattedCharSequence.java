// Stand-in for Minecraft's FormattedCharSequence: a line laid out to draw, as its pieces, each with its style.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;

public record FormattedCharSequence(List<String> pieces) {
	public static FormattedCharSequence forward(Component component) {
		List<String> pieces = new ArrayList<>();
		component.visit((text, style) -> pieces.add('"' + text + "\" " + style), Style.EMPTY);
		return new FormattedCharSequence(pieces);
	}

	@Override
	public String toString() {
		return String.join(" + ", pieces);
	}
}
