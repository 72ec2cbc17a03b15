/*
 * Cancels a target method at its head whenever the mod config is enabled, so none of that method's
 * body runs; otherwise the method continues unchanged.
 */
package org.melmevik.polyhitbox.mixin;

import net.minecraft.class_10932;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_898;

import org.melmevik.polyhitbox.config.ModConfig;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The handler is static because Mixin requires injectors into static target methods to be static.
 */
@Mixin(class_898.class)
public class VanillaHitboxMixin {
    // Skips the vanilla hitbox rendering while the mod is enabled
    @Inject(
            method = "method_3956",
            at = @At("HEAD"),
            cancellable = true
    )
    private static void polyhitbox$suppressVanillaHitbox(class_4587 pose, class_4588 vc, class_10932 state, CallbackInfo ci) {
        // The flag is read on every call, so toggling it applies from the next call on.
        if (ModConfig.INSTANCE.getEnabled()) ci.cancel();
    }
}
