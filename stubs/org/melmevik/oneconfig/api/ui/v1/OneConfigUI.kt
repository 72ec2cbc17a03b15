// Stand-in for OneConfig's UI entry: a screen that shows one page.
package org.melmevik.oneconfig.api.ui.v1

import androidx.compose.runtime.Composable
import net.minecraft.client.gui.screens.Screen
import org.melmevik.oneconfig.api.ui.v1.page.Page

class OneConfigScreen(val page: Page) : Screen() {
    @Composable
    override fun render() = page.Content()
}

object OneConfigUI {
    fun createScreen(page: Page): Any = OneConfigScreen(page)
}
