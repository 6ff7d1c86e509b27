package com.alrobex.client.mixin;

import com.alrobex.client.EmojiRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

/**
 * Shows the emoji glyph in emoji autocomplete suggestion rows.
 *
 * We redirect the text draw call of SuggestionsList.extractRenderState: if the
 * text is a :name: emoji token with a known glyph, we prepend the glyph before drawing.
 */
@Mixin(targets = "net.minecraft.client.gui.components.CommandSuggestions$SuggestionsList")
public class SuggestionsListMixin {

    /**
     * Anchored at both ends, so only a row that is exactly one token, like ":smile:", is changed.
     */
    private static final Pattern TOKEN_PATTERN = Pattern.compile("^:([a-z0-9_+\\-]+):$");

    /**
     * Replaces every matching text call in extractRenderState, so other rows must still be drawn
     * below.
     */
    @Redirect(
            method = "extractRenderState",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/client/gui/GuiGraphicsExtractor;text(Lnet/minecraft/client/gui/Font;Ljava/lang/String;III)V"
            )
    )
    private void redirectSuggestionText(
            GuiGraphicsExtractor graphics, Font font, String text, int x, int y, int color) {

        String displayText = text;

        // Only modify strings that look like a complete :name: token
        Matcher m = TOKEN_PATTERN.matcher(text);
        if (m.matches()) {
            String name = m.group(1);
            String glyph = EmojiRegistry.getGlyphChar(name);
            if (glyph != null ) {
                // Glyph is prepended at the same x, so the row shows the glyph followed by
                // ":name:".
                displayText = glyph + text;
            }
        }

        // Always draws, with the original position and color, changed or not.
        graphics.text(font, displayText, x, y, color);
    }
}
