/*
 * Checks that the Mod Menu entrypoint offers a screen factory only while "modmenu" is among the
 * loaded mods, and that its screen shows ModConfig's options.
 */
package org.melmevik.polyhitbox.integration

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import net.fabricmc.loader.api.FabricLoader
import org.melmevik.oneconfig.api.ui.v1.OneConfigScreen
import org.melmevik.polyhitbox.config.ModConfig

class PolyHitboxModMenuIntegrationTest {
    @Test
    fun opensModConfigPageOnlyWithModMenu() {
        val mods = FabricLoader.getInstance().loadedMods
        mods -= "modmenu"
        assertNull(PolyHitboxModMenuIntegration().getModConfigScreenFactory())

        mods += "modmenu"
        val screen = PolyHitboxModMenuIntegration().getModConfigScreenFactory()!!.create(null) as OneConfigScreen
        val card = ModConfig.hitboxCard
        // The expected list follows the order of the options in ModConfig's register call.
        assertEquals(listOf(ModConfig.enabledProperty, ModConfig.hitboxToggle, card.hoverToggle, card.iframeToggle), screen.page.options)
    }
}
