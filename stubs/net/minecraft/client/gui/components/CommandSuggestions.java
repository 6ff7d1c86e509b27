// Stand-in for Minecraft's CommandSuggestions: the list of suggestions shown under the chat input.
package net.minecraft.client.gui.components;

import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class CommandSuggestions {
	private final EditBox input;
	private final Font font;
	private CompletableFuture<Suggestions> pendingSuggestions;
	private boolean keepSuggestions;
	private SuggestionsList suggestions;

	public CommandSuggestions(EditBox input, Font font) {
		this.input = input;
		this.font = font;
	}

	/** This stand-in knows no commands: it hides the list. */
	public void updateCommandInfo() {
		pendingSuggestions = null;
		suggestions = null;
	}

	public void showSuggestions(boolean narrateFirst) {
		if (pendingSuggestions == null || !pendingSuggestions.isDone()) return;
		List<Suggestion> list = pendingSuggestions.join().list();
		if (list.isEmpty()) return;
		suggestions = new SuggestionsList(font.width(input.getValue().substring(0, list.get(0).start())), list);
	}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
		if (suggestions != null) suggestions.extractRenderState(graphics, mouseX, mouseY);
	}

	public class SuggestionsList {
		private final int x;
		private final List<Suggestion> suggestionList;

		SuggestionsList(int x, List<Suggestion> suggestionList) {
			this.x = x;
			this.suggestionList = suggestionList;
		}

		public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
			for (int i = 0; i < suggestionList.size(); i++) {
				// Rows go at one x, 12 apart, with no limit, scrolling or highlight, unlike
				// Minecraft's list, which scrolls a window of rows and highlights the selected
				// one.
				graphics.text(font, suggestionList.get(i).text(), x, 12 * i, 0xFFAAAAAA);
			}
		}
	}
}
