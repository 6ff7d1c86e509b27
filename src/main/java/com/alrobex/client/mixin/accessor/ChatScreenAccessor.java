/*
 * Lets mod code call ChatScreen's handleChatInput through a Mixin invoker woven into that class.
 */
package com.alrobex.client.mixin.accessor;

import net.minecraft.client.gui.screens.ChatScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(ChatScreen.class)
public interface ChatScreenAccessor {

    @Invoker
    void invokeHandleChatInput(String message, boolean addToHistory);
}
