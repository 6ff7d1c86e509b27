// Stand-in for Minecraft's AnvilScreen: its name box passes each new item name on, kept in itemName.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;

public class AnvilScreen extends Screen {
	private EditBox name;
	/** The item name last passed on to the anvil. */
	public String itemName;

	@Override
	public void init() {
		subInit();
	}

	protected void subInit() {
		name = new EditBox();
		name.setResponder(this::onNameChanged);
		setInitialFocus(name);
	}

	private void onNameChanged(String value) {
		itemName = value;
	}
}
