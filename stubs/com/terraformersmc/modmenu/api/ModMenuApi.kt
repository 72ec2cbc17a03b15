// Stand-in for Mod Menu's API: the entrypoint a mod offers and the factory of its config screen.
package com.terraformersmc.modmenu.api

import net.minecraft.client.gui.screens.Screen

fun interface ConfigScreenFactory<S : Screen> {
    fun create(parent: Screen?): S
}

interface ModMenuApi {
    fun getModConfigScreenFactory(): ConfigScreenFactory<*>? = null
}
