// Stand-in for Minecraft's MutableComponent: a component whose style and siblings can be set.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class MutableComponent implements Component {
	private final String text;
	private final List<Component> siblings = new ArrayList<>();
	private Style style = Style.EMPTY;

	MutableComponent(String text) {
		this.text = text;
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent setStyle(Style style) {
		this.style = style;
		return this;
	}

	@Override
	public Style getStyle() {
		return style;
	}

	@Override
	public void visit(BiConsumer<String, Style> output, Style parent) {
		Style own = style.applyTo(parent);
		if (!text.isEmpty()) output.accept(text, own);
		for (Component sibling : siblings) sibling.visit(output, own);
	}
}
