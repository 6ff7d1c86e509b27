/*
 * Client entry point that fills the emoji registry once at startup, then logs how many names it
 * ended up holding.
 */
package com.alrobex.client;

import com.alrobex.EmojiCraft;

import net.fabricmc.api.ClientModInitializer;

public class EmojiCraftClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		EmojiRegistry.load();
		EmojiCraft.LOGGER.info("EmojiCraft client initialized — {} emoji loaded",
				EmojiRegistry.size());
	}
}
