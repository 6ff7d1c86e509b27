// Stand-in for the Minecraft client's main class: starts the Fabric Loader stand-in, then acts out each line
// typed on standard input and prints what the game would show.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.fabricmc.loader.Knot;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.blockentity.AbstractSignRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.SignBlockEntity;

public class Main {
	/**
	 * Acts out typed lines instead of the game: Minecraft's main parses launch options and opens
	 * the game window.
	 */
	public static void main(String[] args) throws Exception {
		Knot.start();
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null; ) out.println(run(line));
	}

	/** Acts out one line and returns what the game shows. */
	public static String run(String line) {
		String[] words = line.split(" ", 2);
		String text = words.length > 1 ? words[1] : "";
		switch (words[0]) {
			case "chat": {
				ChatScreen chat = typeInChat(text);
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				chat.extractRenderState(graphics, 0, 0, 0);
				graphics.lines.add(0, text);
				return String.join("\n", graphics.lines);
			}
			case "send": {
				ChatScreen chat = typeInChat(text);
				chat.keyPressed(new KeyEvent(KeyEvent.ENTER));
				return "sent: " + String.join("\nsent: ", chat.sent);
			}
			case "anvil": {
				AnvilScreen anvil = new AnvilScreen();
				anvil.init();
				anvil.getFocused().setValue(text);
				return "name: " + anvil.itemName;
			}
			case "sign": {
				SignBlockEntity sign = new SignBlockEntity();
				AbstractSignEditScreen editor = new AbstractSignEditScreen(sign);
				for (char c : text.toCharArray()) {
					if (c == '|') editor.keyPressed(new KeyEvent(KeyEvent.ENTER));
					else editor.charTyped(c);
				}
				editor.removed();
				AbstractSignRenderer renderer = new AbstractSignRenderer();
				renderer.submitSignText(sign.getFrontText());
				return "saved: " + Arrays.stream(sign.getFrontText().messages()).map(Component::getString).collect(Collectors.joining("|"))
						+ "\ndrawn: " + renderer.drawn;
			}
			case "item":
				return "name: " + FormattedCharSequence.forward(new ItemStack(text).getStyledHoverName());
			default:
				return "usage: chat <text> | send <text> | anvil <text> | sign <line>|<line>|... | item <name>";
		}
	}

	private static ChatScreen typeInChat(String text) {
		ChatScreen chat = new ChatScreen();
		chat.init();
		chat.getFocused().setValue(text);
		return chat;
	}
}
