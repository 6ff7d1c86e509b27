/*
 * Checks, end to end, what the mod adds to each job: chat suggestions, sent chat messages, anvil
 * names, saved sign lines, item names and sign drawing. Most tests act a line out through Main.run
 * or drive the screens and renderers directly in this JVM. The first test instead launches the
 * game's main class as a child process, to cover start-up and mod loading. Expected glyphs come
 * from EmojiRegistry rather than literal characters, so the checks follow the loaded emoji data.
 */
package com.alrobex.client;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alrobex.client.mixin.accessor.CommandSuggestionsAccessor;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.io.OutputStream;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.blockentity.AbstractSignRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.level.block.entity.SignText;

import org.junit.jupiter.api.Test;

/** Each job through the mod's mixins, as Mixin wove them into the game's classes. */
class EmojiJobsTest {

	/**
	 * Unknown names give null from the registry, so this helper is only used with names expected
	 * to be known.
	 */
	private static String glyph(String name) {
		return EmojiRegistry.getGlyphChar(name);
	}

	@Test
	void startLoadsTheModAndActsOutTypedLines() throws Exception {
		// Uses the same java executable and class path as the test JVM, so the child finds the
		// same classes and resources, fabric.mod.json among them.
		String java = Path.of(System.getProperty("java.home"), "bin", "java").toString();
		Process game = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Main.class.getName())
				.redirectErrorStream(true).start();
		// Closing stdin after the one line makes Main's readLine return null, which ends its loop
		// so the process can exit rather than wait.
		try (OutputStream in = game.getOutputStream()) {
			in.write("send :heart:\n".getBytes(UTF_8));
		}
		// All output is read before waitFor, so the child never blocks on a full pipe while the
		// test waits for it to exit.
		String out = new String(game.getInputStream().readAllBytes(), UTF_8);
		assertEquals(0, game.waitFor(), out);
		assertTrue(out.contains("Hello Fabric world!"), out);
		// The expected count is read from this JVM's registry, so both JVMs must have loaded the
		// same emoji data.
		assertTrue(out.contains(EmojiRegistry.size() + " emoji loaded"), out);
		assertTrue(out.contains("sent: " + glyph("heart")), out);
	}

	@Test
	void chatSuggestsEmojiForAnOpenTokenAndLeavesTheRestToTheScreen() {
		// Main.run puts the typed line first, then one row per suggestion. The three-space indent
		// is the width of "hi " with a font that counts one unit a character, so suggestions start
		// at the colon. The row order follows the registry's ranking for "smi".
		assertEquals(String.join("\n", "hi :smi", "   " + glyph("smile") + ":smile:",
				"   " + glyph("smirk") + ":smirk:", "   " + glyph("smiley") + ":smiley:"), Main.run("chat hi :smi"));

		ChatScreen chat = new ChatScreen();
		chat.init();
		// Each pass first types ":smi", which brings up rows, and then changes the text. With
		// ":smi there" the cursor, which setValue puts at the end, lies past the token. ":zzz" is
		// expected to match nothing. In both cases the rows must be gone.
		for (String typed : List.of(":smi there", ":zzz")) {
			chat.getFocused().setValue(":smi");
			chat.getFocused().setValue(typed);
			GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
			chat.extractRenderState(graphics, 0, 0, 0);
			assertEquals(List.of(), graphics.lines, typed);
		}
	}

	@Test
	void suggestionRowsShowTheGlyphOfKnownTokensOnly() {
		// The box is empty, so the text before the first suggestion's start is empty and the rows
		// are drawn with no indent.
		CommandSuggestions suggestions = new CommandSuggestions(new EditBox(), new Font());
		CommandSuggestionsAccessor accessor = (CommandSuggestionsAccessor) suggestions;
		// Holds a known token, an unknown token and a plain word without colons; only the known
		// token should gain its glyph.
		accessor.setPendingSuggestions(new SuggestionsBuilder("", 0).suggest(":fire:").suggest(":nope:").suggest("fire").buildFuture());
		accessor.invokeShowSuggestions(false);
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		suggestions.extractRenderState(graphics, 0, 0);
		assertEquals(List.of(glyph("fire") + ":fire:", ":nope:", "fire"), graphics.lines);
	}

	@Test
	void sentMessageHasKnownTokensReplaced() {
		// The send path presses Enter, which reaches handleChatInput. Both known tokens are
		// replaced in place, and the unknown ":nope:" passes through unchanged.
		assertEquals("sent: " + glyph("+1") + " I " + glyph("heart") + " you :nope:", Main.run("send :+1: I :heart: you :nope:"));
	}

	@Test
	void anvilPassesOnTheNameWithTokensReplaced() {
		// The name reaches itemName through the name box's responder, so the tokens are already
		// replaced in the value passed on.
		assertEquals("name: " + glyph("fire") + " sword :nope:", Main.run("anvil :fire: sword :nope:"));
	}

	@Test
	void signSavesLinesWithTokensReplaced() {
		// Each "|" presses Enter to move to the next of four lines. The two untouched lines leave
		// "||" at the end, and startsWith skips the "drawn:" part that follows.
		assertTrue(Main.run("sign a :star:|:nope: b").startsWith("saved: a " + glyph("star") + "|:nope: b||\n"));
	}

	@Test
	void itemNameTokensLoseColourAndItalic() {
		// The token text stays ":gem:" here. Only its style changes, to no colour and italic off,
		// while the pieces around it keep the name's white italic.
		assertEquals("name: \"my \" color=#FFFFFF italic=true + \":gem:\" color=null italic=false + \" pick\" color=#FFFFFF italic=true",
				Main.run("item my :gem: pick"));
	}

	@Test
	void signLineTokensAreDrawnNeutralAndTheRestInTheLineStyle() {
		// A red italic line style, so the check can tell which pieces keep the line's style and
		// which were reset.
		Style red = Style.EMPTY.withColor(new TextColor(0xFF0000)).withItalic(true);
		AbstractSignRenderer renderer = new AbstractSignRenderer();
		renderer.submitSignText(new SignText(new Component[] {Component.literal("x :nope: y").setStyle(red), Component.literal("plain")}));
		assertEquals("\"x \" color=#FF0000 italic=true + \":nope:\" color=null italic=false + \" y\" color=#FF0000 italic=true",
				renderer.drawn.get(0).toString());
		// A line without a token comes through as one piece with its own unset style, so only
		// lines with tokens are restyled.
		assertEquals("\"plain\" color=null italic=null", renderer.drawn.get(1).toString());
	}
}
