// Stand-in for Minecraft's GUI screen: the host draws it with Compose here.
package net.minecraft.client.gui.screens

import androidx.compose.runtime.Composable

open class Screen {
    @Composable
    open fun render() {}
}
