// Example host: does the part of Fabric Loader with Mod Menu in Minecraft, and no more: it loads the
// mod, creates its modmenu entrypoint and shows the config screen it offers in a window.
package example

import androidx.compose.ui.window.Window
import androidx.compose.ui.window.application
import com.terraformersmc.modmenu.api.ModMenuApi
import net.fabricmc.loader.api.FabricLoader

fun main() {
    FabricLoader.getInstance().loadedMods += listOf("polyhitbox", "modmenu")
    val modJson = ModMenuApi::class.java.getResource("/fabric.mod.json")!!.readText()
    val entrypoint = Regex(""""modmenu"\s*:\s*\[\s*"([^"]+)"""").find(modJson)!!.groupValues[1]
    val api = Class.forName(entrypoint).getDeclaredConstructor().newInstance() as ModMenuApi
    val screen = api.getModConfigScreenFactory()!!.create(null)
    application {
        Window(::exitApplication, title = "PolyHitbox") { screen.render() }
    }
}
