/*
 * Calls the vanilla hitbox mixin's handler by reflection with fresh argument objects, and checks
 * that it cancels the render only while ModConfig is enabled.
 */
package org.melmevik.polyhitbox.mixin

import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import net.minecraft.class_10932
import net.minecraft.class_4587
import net.minecraft.class_4588
import org.melmevik.polyhitbox.config.ModConfig
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo

class VanillaHitboxMixinTest {
    /**
     * single() throws unless the mixin declares exactly one method, and invoking it with a null
     * receiver needs that method to be static.
     */
    private val handler = VanillaHitboxMixin::class.java.declaredMethods.single().apply { isAccessible = true }

    /** Calls the handler as the injected code at the head of method_3956 does. */
    private fun cancelsRender(): Boolean {
        val ci = CallbackInfo("method_3956", true)
        handler.invoke(null, class_4587(), class_4588(), class_10932(), ci)
        return ci.isCancelled
    }

    @Test
    fun cancelsVanillaHitboxOnlyWhileEnabled() {
        try {
            assertTrue(cancelsRender())
            ModConfig.enabledProperty.set(false)
            assertFalse(cancelsRender())
        } finally {
            // Restores the shared setting even when an assertion fails.
            ModConfig.enabledProperty.set(true)
        }
    }
}
