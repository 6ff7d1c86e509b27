package com.alrobex.client.mixin;

import com.alrobex.client.EmojiRegistry;
import com.alrobex.client.mixin.accessor.ChatScreenAccessor;
import com.alrobex.client.mixin.accessor.CommandSuggestionsAccessor;
import com.alrobex.client.mixin.accessor.EditBoxAccessor;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.gui.components.CommandSuggestions;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Hooks the chat input to provide emoji autocomplete.
 *
 * Autocomplete is done in onInputChanged:
 * every time the input field changes we check whether the text before
 * the cursor ends with a partial :token, and if so we inject emoji
 * suggestions directly into CommandSuggestionsAccessor.
 */
@Mixin(ChatScreen.class)
public class ChatScreenMixin {

    @Shadow private EditBox input;
    @Shadow private CommandSuggestions commandSuggestions;

    private static final Pattern EMOJI_TOKEN_PATTERN = Pattern.compile(":([a-z0-9_+\\-]+):");
    // Captures the partial token currently being typed (just before the cursor)
    private static final Pattern OPEN_TOKEN_PATTERN  = Pattern.compile(":([a-z0-9_+\\-]*)$");

    /** The responder vanilla registered on the input field. */
    private Consumer<String> vanillaResponder;

    @Inject(method = "init", at = @At("TAIL"))
    private void onInit(CallbackInfo ci) {
        // Extract the current responder from the EditBox and replace it with our own wrapper so
        // we can intercept every keystroke while still calling the original logic.
        vanillaResponder = ((EditBoxAccessor) this.input).getResponder();
        // The vanilla responder is captured first so the fallback below reaches it and not this
        // method.
        this.input.setResponder(this::onInputChanged);
    }

    // =========================================================
    // onInputChanged — called on every edit in the input field:
    //   1. partial :token being typed → emoji autocomplete suggestions
    //   2. anything else → original vanilla logic (/ commands etc.)
    // =========================================================
    private void onInputChanged(String value) {
        int cursor = this.input.getCursorPosition();
        // Clamp so substring cannot throw if the cursor reports past the end.
        if (cursor > value.length()) cursor = value.length();
        String beforeCursor = value.substring(0, cursor);

        // Partial :token right before the cursor → show emoji suggestions.
        Matcher openMatcher = OPEN_TOKEN_PATTERN.matcher(beforeCursor);
        // Right after a closing colon, as in ":smile:", the group is empty, so suggestions stop
        // and vanilla takes over.
        if (openMatcher.find()) {
            List<String> matches = EmojiRegistry.getMatches(openMatcher.group(1));
            if (!matches.isEmpty()) {
                injectEmojiSuggestions(matches, openMatcher.start(), value);
                // Returning here skips the vanilla responder, so command info is not updated for
                // this edit.
                return; // suggestions shown — don't let vanilla interfere
            }
        }

        // No open :token before the cursor — delegate to original vanilla logic
        // (handles / commands, regular text, etc.)
        if (vanillaResponder != null) {
            vanillaResponder.accept(value);
        } else {
            // Fallback when no responder was present at init.
            this.commandSuggestions.updateCommandInfo();
        }
    }

    /** Injects a pre-built CompletableFuture with emoji suggestions. */
    private void injectEmojiSuggestions(List<String> matches, int colonPos, String fullInput) {
        // The range starts at the colon of the partial token, so accepting a suggestion replaces
        // from there on.
        SuggestionsBuilder builder = new SuggestionsBuilder(fullInput, colonPos);
        for (String name : matches) {
            // Both colons are included so accepting a suggestion yields a complete token.
            builder.suggest(":" + name + ":");
        }
        // buildFuture returns an already completed future, so the list can be shown at once.
        CompletableFuture<Suggestions> future = builder.buildFuture();

        CommandSuggestionsAccessor acc = (CommandSuggestionsAccessor) this.commandSuggestions;
        acc.setPendingSuggestions(future);
        acc.setKeepSuggestions(true);
        acc.invokeShowSuggestions(false);
    }

    // =========================================================
    // Replace :token: with glyph characters before sending
    // =========================================================
    @Inject(method = "handleChatInput", at = @At("HEAD"), cancellable = true)
    private void onHandleChatInput(String message, boolean addToHistory, CallbackInfo ci) {
        // Runs for any submitted text, including / commands.
        String replaced = replaceEmojiTokens(message);
        // The re-invoked call runs this hook again; it proceeds only once replacement leaves the
        // message unchanged.
        if (!replaced.equals(message)) {
            ci.cancel();
            ((ChatScreenAccessor) this).invokeHandleChatInput(replaced, addToHistory);
        }
    }

    private String replaceEmojiTokens(String message) {
        Matcher m = EMOJI_TOKEN_PATTERN.matcher(message);
        StringBuilder sb = new StringBuilder();
        int lastEnd = 0;
        while (m.find()) {
            String name = m.group(1);
            String glyph = EmojiRegistry.getGlyphChar(name);
            // Text between matches is copied verbatim.
            sb.append(message, lastEnd, m.start());
            if (glyph != null) {
                sb.append(glyph);
            } else {
                sb.append(m.group(0)); // leave unknown tokens unchanged
            }
            lastEnd = m.end();
        }
        sb.append(message, lastEnd, message.length());
        return sb.toString();
    }
}
