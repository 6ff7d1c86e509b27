/*
 * Changes how sign text is drawn: the function that turns each line component into renderable
 * characters is wrapped so the line first passes through colorizeEmojiInComponent. That method
 * splits every :name: token into its own piece with no color and a non-italic style, keeps the
 * line's root style on the surrounding text, and returns the component unchanged when there is no
 * token.
 */
package com.alrobex.client.mixin;

import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.renderer.blockentity.AbstractSignRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.util.FormattedCharSequence;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

@Mixin(AbstractSignRenderer.class)
public class SignTextColorMixin {

    private static final Pattern EMOJI_TOKEN_PATTERN = Pattern.compile(":([a-z0-9_+\\-]+):");

    /**
     * index 1 selects the Function argument of getRenderMessages, as the target descriptor shows;
     * the boolean at index 0 is left alone.
     */
    @ModifyArg(
            method = "submitSignText",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/world/level/block/entity/SignText;getRenderMessages(ZLjava/util/function/Function;)[Lnet/minecraft/util/FormattedCharSequence;"
            ),
            index = 1
    )
    private Function<Component, FormattedCharSequence> wrapFlattenFunction(
            Function<Component, FormattedCharSequence> original) {
        // Each line is restyled first and then handed to the original function, so that function's
        // own work is unchanged.
        return component -> original.apply(colorizeEmojiInComponent(component));
    }

    private Component colorizeEmojiInComponent(Component component) {
        // Null passes through as is, leaving its handling to the original function.
        if (component == null) return component;

        String plain = component.getString();
        if (plain.indexOf(':') < 0) return component; // fast-path: no colons at all

        Matcher m = EMOJI_TOKEN_PATTERN.matcher(plain);
        if (!m.find()) return component;
        // The find above consumed the first match, so reset rewinds the matcher to scan from the
        // start.
        m.reset();

        Style baseStyle = component.getStyle();
        MutableComponent rebuilt = Component.empty();
        int lastEnd = 0;

        while (m.find()) {
            if (m.start() > lastEnd) {
                rebuilt.append(Component.literal(plain.substring(lastEnd, m.start())).setStyle(baseStyle));
            }
            Style neutral = Style.EMPTY.withColor((TextColor) null).withItalic(false);
            // The token text itself stays; 'a:b:c' becomes 'a' and 'c' in the sign style with
            // ':b:' neutral.
            rebuilt.append(Component.literal(m.group(0)).setStyle(neutral));
            lastEnd = m.end();
        }
        if (lastEnd < plain.length()) {
            rebuilt.append(Component.literal(plain.substring(lastEnd)).setStyle(baseStyle));
        }
        return rebuilt;
    }
}
