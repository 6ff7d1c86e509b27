// Stand-in for Minecraft's ItemStack: a common item renamed to a custom name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;

public class ItemStack {
	private final String customName;

	public ItemStack(String customName) {
		this.customName = customName;
	}

	/** The name as the game shows it: the custom name in the rarity's colour (white), italic. */
	public Component getStyledHoverName() {
		return Component.empty().append(Component.literal(customName))
				.setStyle(Style.EMPTY.withColor(new TextColor(0xFFFFFF)).withItalic(true));
	}
}
