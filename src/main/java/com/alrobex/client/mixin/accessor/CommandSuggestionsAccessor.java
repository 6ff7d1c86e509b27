/*
 * Gives mod code write access to the pending suggestions future and the keep flag of
 * CommandSuggestions, plus a call to its showSuggestions. A caller sets a completed future first,
 * then shows it, as the tests do.
 */
package com.alrobex.client.mixin.accessor;

import com.mojang.brigadier.suggestion.Suggestions;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.components.CommandSuggestions;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(CommandSuggestions.class)
public interface CommandSuggestionsAccessor {

    @Accessor
    void setPendingSuggestions(CompletableFuture<Suggestions> pendingSuggestions);

    @Accessor
    void setKeepSuggestions(boolean keepSuggestions);

    @Invoker
    void invokeShowSuggestions(boolean narrateFirst);
}
