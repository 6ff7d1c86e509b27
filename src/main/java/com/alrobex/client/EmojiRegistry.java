/*
 * Holds a static table from emoji names to Unicode code points, read once from a JSON resource,
 * and answers lookups against it. A name resolves to its emoji character, and a typed fragment
 * resolves to a ranked list of candidate names. load must run before lookups return anything;
 * until then every query sees an empty table. load only adds to the shared map, so calling it
 * again re-puts the same keys.
 */
package com.alrobex.client;

import com.alrobex.EmojiCraft;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmojiRegistry {

	/**
	 * getGlyphChar, getMatches, getAllNames and size all read this one map; only load writes to
	 * it.
	 */
	private static final Map<String, Integer> NAME_TO_CODEPOINT = new HashMap<>();

	public static void load() {
		try (InputStream is = EmojiRegistry.class.getResourceAsStream(
				"/assets/emojicraft/emoji_map.json")) {

			if (is == null) {
				// Thrown inside the try so the catch below logs it; a missing resource leaves the
				// table empty instead of aborting client startup.
				throw new RuntimeException("emoji_map.json not found in classpath");
			}

			JsonObject obj = JsonParser.parseReader(
					new InputStreamReader(is, StandardCharsets.UTF_8)
			).getAsJsonObject();

			for (Map.Entry<String, JsonElement> entry : obj.entrySet()) {
				// getAsInt throws on a non-numeric value, and the catch then ends the loop,
				// keeping any entries already put.
				NAME_TO_CODEPOINT.put(entry.getKey(), entry.getValue().getAsInt());
			}

			EmojiCraft.LOGGER.info("EmojiCraft: loaded {} emoji", NAME_TO_CODEPOINT.size());

		} catch (Exception e) {
			EmojiCraft.LOGGER.error("EmojiCraft: failed to load emoji_map.json", e);
		}
	}

	/** Returns the emoji character for the given name, or null if not found. */
	public static String getGlyphChar(String name) {
		Integer cp = NAME_TO_CODEPOINT.get(name);
		if (cp == null) return null;
		// Negative values or values above 0x10FFFF would make toChars throw, so they are treated
		// like unknown names.
		if (!Character.isValidCodePoint(cp)) return null;
		return new String(Character.toChars(cp));
	}

	/**
	 * Returns up to 20 emoji names matching the given prefix,
	 * ordered: exact match → starts-with → contains, the last two groups
	 * sorted by length and then alphabetically.
	 */
	public static List<String> getMatches(String prefix) {
		// An empty fragment would start every name, so it yields no suggestions instead.
		if (prefix.isEmpty()) return List.of();

		List<String> exact      = new ArrayList<>();
		List<String> startsWith = new ArrayList<>();
		List<String> contains   = new ArrayList<>();

		for (String name : NAME_TO_CODEPOINT.keySet()) {
			if (name.equals(prefix)) {
				exact.add(name);
			} else if (name.startsWith(prefix)) {
				startsWith.add(name);
			} else if (name.contains(prefix)) {
				contains.add(name);
			}
		}

		// Secondary sort inside the startsWith and contains groups
		Comparator<String> byLength = Comparator
				.comparingInt(String::length)
				.thenComparing(Comparator.naturalOrder());
		startsWith.sort(byLength);
		contains.sort(byLength);

		List<String> result = new ArrayList<>();
		result.addAll(exact);
		result.addAll(startsWith);
		result.addAll(contains);

		// With, say, 35 candidates only the first 20 are returned; subList gives a view backed by
		// result, not a copy.
		return result.subList(0, Math.min(result.size(), 20));
	}

	/** Returns all registered emoji names. */
	public static Collection<String> getAllNames() {
		// Returns the live key set, so callers see later additions, and removing from it removes
		// entries from the map.
		return NAME_TO_CODEPOINT.keySet();
	}

	public static int size() {
		return NAME_TO_CODEPOINT.size();
	}
}
