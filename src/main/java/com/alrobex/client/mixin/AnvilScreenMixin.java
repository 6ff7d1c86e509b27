/*
 * Converts :name: tokens to emoji characters in the anvil rename field. After the screen's subInit
 * finishes, the field's existing responder is wrapped so every edit first goes through
 * replaceTokens and the original callback then receives the converted text; the wrapper does not
 * rewrite the text shown in the box.
 */
package com.alrobex.client.mixin;

import com.alrobex.client.EmojiRegistry;
import com.alrobex.client.mixin.accessor.EditBoxAccessor;

import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AnvilScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(AnvilScreen.class)
public class AnvilScreenMixin {

    /**
     * Names are lowercase letters, digits, underscore, plus and hyphen between two colons;
     * ':smile:' captures 'smile'.
     */
    private static final Pattern EMOJI_TOKEN_PATTERN = Pattern.compile(":([a-z0-9_+\\-]+):");

    @Shadow private EditBox name;

    @Inject(method = "subInit", at = @At("TAIL"))
    private void onSubInit(CallbackInfo ci) {
        // Wrap the existing responder so that every edit passes the value
        // with :token: converted to its glyph.
        if (this.name == null) return;
        // Captured before setResponder replaces it, so the wrapper can still forward to it.
        Consumer<String> original = ((EditBoxAccessor) this.name).getResponder();
        this.name.setResponder(value -> {
            String replaced = replaceTokens(value);
            if (original != null) original.accept(replaced);
        });
    }

    private String replaceTokens(String text) {
        Matcher m = EMOJI_TOKEN_PATTERN.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String glyph = EmojiRegistry.getGlyphChar(m.group(1));
            // quoteReplacement makes '$' or '\' in a glyph or token be copied literally; unknown
            // names are written back unchanged.
            m.appendReplacement(sb, Matcher.quoteReplacement(glyph != null ? glyph : m.group(0)));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
