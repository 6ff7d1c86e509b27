/*
 * Loads the registry once, then checks two lookups. A glyph lookup by name gives null for an
 * unknown name. Name matching ranks an exact name first, then names starting with the query, then
 * names containing it, as "heart", "heart_eyes", "broken_heart" shows. An empty query matches
 * nothing.
 */
package com.alrobex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EmojiRegistryTest {

	@BeforeAll
	static void load() {
		EmojiRegistry.load();
	}

	@Test
	void glyphForKnownNameOnly() {
		assertEquals("\u2764", EmojiRegistry.getGlyphChar("heart"));
		assertEquals(new String(Character.toChars(0x1F604)), EmojiRegistry.getGlyphChar("smile"));
		assertNull(EmojiRegistry.getGlyphChar("nope"));
	}

	@Test
	void matchesRankExactThenStartsWithThenContains() {
		assertEquals(List.of("heart", "heart_eyes", "broken_heart"), EmojiRegistry.getMatches("heart"));
		assertEquals(List.of("smile", "smirk", "smiley"), EmojiRegistry.getMatches("smi"));
		assertEquals(20, EmojiRegistry.getMatches("e").size());
		assertEquals(List.of(), EmojiRegistry.getMatches(""));
	}
}
