// Stand-in for Brigadier's SuggestionsBuilder: gathers texts that replace the input from start to its end.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class SuggestionsBuilder {
	private final String input;
	private final int start;
	private final List<Suggestion> result = new ArrayList<>();

	public SuggestionsBuilder(String input, int start) {
		this.input = input;
		this.start = start;
	}

	public SuggestionsBuilder suggest(String text) {
		result.add(new Suggestion(start, input.length(), text));
		return this;
	}

	public CompletableFuture<Suggestions> buildFuture() {
		// Unsorted, unlike Brigadier, which sorts them.
		return CompletableFuture.completedFuture(new Suggestions(List.copyOf(result)));
	}
}
