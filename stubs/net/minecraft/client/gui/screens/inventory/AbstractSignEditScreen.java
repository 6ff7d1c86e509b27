// Stand-in for Minecraft's AbstractSignEditScreen (not abstract here): edits a sign's lines, saved on closing.
package net.minecraft.client.gui.screens.inventory;

import java.util.Arrays;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.entity.SignBlockEntity;
import net.minecraft.world.level.block.entity.SignText;

public class AbstractSignEditScreen extends Screen {
	protected final SignBlockEntity sign;
	private final String[] messages;
	private int line;

	public AbstractSignEditScreen(SignBlockEntity sign) {
		this.sign = sign;
		this.messages = Arrays.stream(sign.getFrontText().messages()).map(Component::getString).toArray(String[]::new);
	}

	public boolean charTyped(char c) {
		// No width or character check, unlike Minecraft.
		messages[line] += c;
		return true;
	}

	/** Enter goes on to the next line. */
	public boolean keyPressed(KeyEvent event) {
		if (event.key() != KeyEvent.ENTER) return false;
		line = (line + 1) % messages.length;
		return true;
	}

	/** Sends the lines, and the server writes them to the sign. */
	public void removed() {
		sign.setFrontText(new SignText(Arrays.stream(messages).map(Component::literal).toArray(Component[]::new)));
	}
}
