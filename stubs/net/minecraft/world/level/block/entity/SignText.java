// Stand-in for Minecraft's SignText: the lines on one side of a sign.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.function.Function;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

public record SignText(Component[] messages) {
	public SignText() {
		this(new Component[] {Component.empty(), Component.empty(), Component.empty(), Component.empty()});
	}

	/**
	 * filtered is ignored here, unlike Minecraft's, which then draws the filtered lines.
	 */
	public FormattedCharSequence[] getRenderMessages(boolean filtered, Function<Component, FormattedCharSequence> formatter) {
		return Arrays.stream(messages).map(formatter).toArray(FormattedCharSequence[]::new);
	}
}
