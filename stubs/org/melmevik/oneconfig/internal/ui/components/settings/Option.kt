// Stand-in for OneConfig's option row: draws a property with its registered visualizer.
package org.melmevik.oneconfig.internal.ui.components.settings

import androidx.compose.runtime.Composable
import org.melmevik.compose.render.PolyColor
import org.melmevik.oneconfig.api.config.v1.Property
import org.melmevik.oneconfig.api.config.v1.Visualizer

@Composable
fun Option(prop: Property<*>) {
    val type = prop.visualizer ?: when (prop.get()) {
        is PolyColor -> Visualizer.ColorVisualizer::class.java
        is Number -> Visualizer.NumberVisualizer::class.java
        else -> Visualizer.SwitchVisualizer::class.java
    }
    Visualizer.get(type)?.visualize(prop)
}
