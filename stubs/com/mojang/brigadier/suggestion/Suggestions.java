// Stand-in for Brigadier's Suggestions: the suggestions offered for one input.
package com.mojang.brigadier.suggestion;

import java.util.List;

public record Suggestions(List<Suggestion> list) {
}
