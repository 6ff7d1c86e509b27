// Stand-in for Minecraft's Screen: the base of the screens, with the text field that has the focus.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.EditBox;

public abstract class Screen {
	private EditBox focused;

	public void init() {
	}

	protected void setInitialFocus(EditBox box) {
		focused = box;
	}

	public EditBox getFocused() {
		return focused;
	}
}
