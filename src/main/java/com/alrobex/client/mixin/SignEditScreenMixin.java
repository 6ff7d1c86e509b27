/*
 * When a sign edit screen starts closing, its line buffer is rewritten in place so each known
 * :name: token becomes its emoji character. Null lines and lines without a colon are skipped, and
 * unknown tokens stay as typed. The key-press hook has an empty body.
 */
package com.alrobex.client.mixin;

import com.alrobex.client.EmojiRegistry;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.screens.inventory.AbstractSignEditScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.world.level.block.entity.SignBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractSignEditScreen.class)
public class SignEditScreenMixin {

    private static final Pattern EMOJI_TOKEN_PATTERN = Pattern.compile(":([a-z0-9_+\\-]+):");

    @Shadow protected SignBlockEntity sign;
    /**
     * One string per sign line; patchSignLines replaces its elements but keeps the same array.
     */
    @Shadow private String[] messages;

    // No-op hook on key presses
    @Inject(method = "keyPressed", at = @At("HEAD"))
    private void onKeyPressed(KeyEvent keyEvent, CallbackInfoReturnable<Boolean> cir) {
    }

    // =========================================================
    // On close: patch the messages array
    // =========================================================
    @Inject(method = "removed", at = @At("HEAD"))
    private void onRemoved(CallbackInfo ci) {
        // Injected at HEAD, so the replacement runs before the rest of removed.
        patchSignLines();
    }

    // =========================================================
    // Patch the `messages` string array in-place
    // with resolved glyphs.
    // =========================================================
    private void patchSignLines() {
        if (messages == null) return;
        for (int i = 0; i < messages.length; i++) {
            // A line with no colon cannot hold a token, so the regex is skipped.
            if (messages[i] != null && messages[i].contains(":")) {
                messages[i] = replaceTokens(messages[i]);
            }
        }
    }

    private String replaceTokens(String text) {
        Matcher m = EMOJI_TOKEN_PATTERN.matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String glyph = EmojiRegistry.getGlyphChar(m.group(1));
            // The glyph or unchanged token is quoted so '$' and '\' are copied literally; with
            // only 'x' known, 'hi :x: :zz:' keeps ':zz:'.
            m.appendReplacement(sb, Matcher.quoteReplacement(glyph != null ? glyph : m.group(0)));
        }
        m.appendTail(sb);
        return sb.toString();
    }
}
