// Stand-in for Minecraft's Component: a styled text, followed by its styled siblings.
package net.minecraft.network.chat;

import java.util.function.BiConsumer;

public interface Component {
	Style getStyle();

	/** Hands on each piece of text with its style, the parent's filling in what the piece leaves unset. */
	void visit(BiConsumer<String, Style> output, Style parent);

	default String getString() {
		StringBuilder text = new StringBuilder();
		visit((piece, style) -> text.append(piece), Style.EMPTY);
		return text.toString();
	}

	static MutableComponent empty() {
		return literal("");
	}

	static MutableComponent literal(String text) {
		return new MutableComponent(text);
	}
}
