// Stand-in for Minecraft's ChatScreen: the chat input with its suggestions; the messages sent are kept in sent.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.KeyEvent;

public class ChatScreen extends Screen {
	protected EditBox input;
	private CommandSuggestions commandSuggestions;
	/** The messages sent to the server. */
	public final List<String> sent = new ArrayList<>();

	@Override
	public void init() {
		input = new EditBox();
		input.setResponder(this::onEdited);
		commandSuggestions = new CommandSuggestions(input, new Font());
		setInitialFocus(input);
	}

	private void onEdited(String value) {
		commandSuggestions.updateCommandInfo();
	}

	public boolean keyPressed(KeyEvent event) {
		if (event.key() != KeyEvent.ENTER) return false;
		handleChatInput(input.getValue(), true);
		return true;
	}

	public void handleChatInput(String message, boolean addToHistory) {
		// Only recorded here, with addToHistory ignored, unlike Minecraft, which also sends the
		// message and, when asked, adds it to history.
		sent.add(message);
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		commandSuggestions.extractRenderState(graphics, mouseX, mouseY);
	}
}
