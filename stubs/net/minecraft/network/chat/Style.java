// Stand-in for Minecraft's Style: a colour and italic, each null where the parent's applies.
package net.minecraft.network.chat;

public record Style(TextColor color, Boolean italic) {
	public static final Style EMPTY = new Style(null, null);

	public Style withColor(TextColor color) {
		return new Style(color, italic);
	}

	public Style withItalic(Boolean italic) {
		return new Style(color, italic);
	}

	public Style applyTo(Style parent) {
		return new Style(color != null ? color : parent.color, italic != null ? italic : parent.italic);
	}

	@Override
	public String toString() {
		return "color=" + color + " italic=" + italic;
	}
}
