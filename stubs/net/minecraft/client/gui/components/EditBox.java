// Stand-in for Minecraft's EditBox: a text field that tells its responder of each new value.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

public class EditBox {
	private String value = "";
	private int cursorPos;
	private Consumer<String> responder;

	public void setResponder(Consumer<String> responder) {
		this.responder = responder;
	}

	public void setValue(String value) {
		// Unlike Minecraft, no length cap or filter.
		this.value = value;
		this.cursorPos = value.length();
		if (responder != null) responder.accept(value);
	}

	public String getValue() {
		return value;
	}

	public int getCursorPosition() {
		return cursorPos;
	}
}
