// Stand-in for Minecraft's AbstractSignRenderer (not abstract here): draws a sign's lines, kept in drawn.
package net.minecraft.client.renderer.blockentity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.level.block.entity.SignText;

public class AbstractSignRenderer {
	public final List<FormattedCharSequence> drawn = new ArrayList<>();

	public void submitSignText(SignText text) {
		drawn.addAll(List.of(text.getRenderMessages(false, FormattedCharSequence::forward)));
	}
}
