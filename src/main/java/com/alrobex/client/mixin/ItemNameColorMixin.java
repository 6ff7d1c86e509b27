/*
 * Rewrites an item's styled hover name so each :name: token becomes its own text piece with no
 * color and a non-italic style, while the text around it keeps the original root style. The return
 * value is replaced only when the flattened string holds at least one token; otherwise the vanilla
 * result passes through.
 */
package com.alrobex.client.mixin;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemStack.class)
public class ItemNameColorMixin {

    private static final Pattern EMOJI_TOKEN_PATTERN = Pattern.compile(":([a-z0-9_+\\-]+):");

    @Inject(method = "getStyledHoverName", at = @At("RETURN"), cancellable = true)
    private void colorizeEmojiInHoverName(CallbackInfoReturnable<Component> cir) {
        Component original = cir.getReturnValue();
        if (original == null) return;

        String plain = original.getString();
        // A string with no colon cannot hold a token, so the regex is skipped.
        if (plain.indexOf(':') < 0) return;

        Matcher m = EMOJI_TOKEN_PATTERN.matcher(plain);
        if (!m.find()) return;
        // The find above consumed the first match, so reset rewinds the matcher to scan from the
        // start.
        m.reset();

        // Only the root style is reapplied; differing styles on child components are not carried
        // over, since the name is rebuilt from its flat string.
        Style baseStyle = original.getStyle();
        MutableComponent rebuilt = Component.empty();
        int lastEnd = 0;

        while (m.find()) {
            if (m.start() > lastEnd) {
                rebuilt.append(Component.literal(plain.substring(lastEnd, m.start())).setStyle(baseStyle));
            }
            // 'Sword :fire: X' becomes three pieces: 'Sword ' and ' X' in baseStyle, ':fire:' in
            // this neutral style.
            Style neutral = Style.EMPTY.withColor((TextColor) null).withItalic(false);
            rebuilt.append(Component.literal(m.group(0)).setStyle(neutral));
            lastEnd = m.end();
        }
        if (lastEnd < plain.length()) {
            rebuilt.append(Component.literal(plain.substring(lastEnd)).setStyle(baseStyle));
        }

        cir.setReturnValue(rebuilt);
    }
}
