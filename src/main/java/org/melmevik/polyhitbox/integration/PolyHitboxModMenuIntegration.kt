/*
 * Gives Mod Menu a factory that opens OneConfig's page for this mod's config, and gives null
 * instead when no mod with the id "modmenu" is loaded.
 */
package org.melmevik.polyhitbox.integration

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.gui.screens.Screen
import org.melmevik.oneconfig.api.ui.v1.OneConfigUI
import org.melmevik.oneconfig.api.ui.v1.page.OneConfigPages
import org.melmevik.polyhitbox.config.ModConfig

class PolyHitboxModMenuIntegration : ModMenuApi {
    override fun getModConfigScreenFactory(): ConfigScreenFactory<*>? {
        // The lambda ignores the parent screen it receives and builds a new OneConfig screen each
        // time it is called.
        return if (FabricLoader.getInstance().isModLoaded("modmenu")) ConfigScreenFactory { OneConfigUI.createScreen(OneConfigPages.modConfig(ModConfig.id)) as Screen } else null
    }
}
