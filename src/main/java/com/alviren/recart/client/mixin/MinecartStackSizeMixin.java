/*
 * Applies the same 1-to-8 stack-size rewrite as CommandBlockMinecartStackSizeMixin, but to the
 * five calls at ordinals 34 through 38 of class_1802's static initializer, sharing its one-time
 * log counter.
 */
package com.alviren.recart.client.mixin;

import com.alviren.recart.Recart;
import com.alviren.recart.client.RecartClient;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.Slice;

/**
 * The Fabric annotation limits this mixin to the client environment.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_1802.class)
public class MinecartStackSizeMixin {
    // Redirects the stack-size calls at ordinals 34 to 38 in the item registry initializer; items with max 1 get 8
    @Redirect(method = "<clinit>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792$class_1793;method_7889(I)Lnet/minecraft/class_1792$class_1793;"), slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792$class_1793;method_7889(I)Lnet/minecraft/class_1792$class_1793;", ordinal = 34), to = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792$class_1793;method_7889(I)Lnet/minecraft/class_1792$class_1793;", ordinal = 38)))
    private static class_1792.class_1793 overrideMinecartStackSize(class_1792.class_1793 properties, int max) {
        // A requested size other than 1, such as 64, passes through as is.
        if (max != 1) {
            return properties.method_7889(max);
        } else {
            // The counter in RecartClient is shared, so only the first rewrite across both mixins
            // prints the message.
            if (RecartClient.loggerLimiter <= 0) {
                Recart.LOGGER.info("Setting minecart stack size to 8");
                RecartClient.loggerLimiter++;
            }
            // Each of the five slice calls asking for 1 gets 8.
            return properties.method_7889(8);
        }
    }
}
