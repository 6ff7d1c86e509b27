/*
 * Exposes an EditBox's private responder, the callback told of each new value, through a Mixin
 * accessor.
 */
package com.alrobex.client.mixin.accessor;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.EditBox;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(EditBox.class)
public interface EditBoxAccessor {

    @Accessor
    Consumer<String> getResponder();
}
