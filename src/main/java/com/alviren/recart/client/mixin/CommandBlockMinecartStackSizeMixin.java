/*
 * Rewrites the stack-size argument of one call in class_1802's static initializer, turning 1 into
 * 8 and passing other values through, and logs the change at most once through a counter shared
 * with MinecartStackSizeMixin.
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

@Environment(EnvType.CLIENT)
@Mixin(class_1802.class)
public class CommandBlockMinecartStackSizeMixin {
    // Redirects the single stack-size call at ordinal 141 in the item registry initializer; items with max 1 get 8
    @Redirect(method = "<clinit>", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792$class_1793;method_7889(I)Lnet/minecraft/class_1792$class_1793;"), slice = @Slice(from = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792$class_1793;method_7889(I)Lnet/minecraft/class_1792$class_1793;", ordinal = 141), to = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792$class_1793;method_7889(I)Lnet/minecraft/class_1792$class_1793;", ordinal = 141)))
    private static class_1792.class_1793 overrideMinecartStackSize(class_1792.class_1793 properties, int max) {
        // Any other value is forwarded unchanged, e.g. 16 stays 16.
        if (max != 1) {
            return properties.method_7889(max);
        } else {
            // Once either mixin logs and raises the shared loggerLimiter to 1, this check fails in
            // both.
            if (RecartClient.loggerLimiter <= 0) {
                Recart.LOGGER.info("Setting minecart stack size to 8");
                RecartClient.loggerLimiter++;
            }
            // A call with 1 is replaced by method_7889(8).
            return properties.method_7889(8);
        }
    }
}
