// Stand-in for OneConfig's config API: properties with callbacks, and the visualizers that draw them.
package org.melmevik.oneconfig.api.config.v1

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Predicate
import org.melmevik.compose.render.PolyColor
import org.melmevik.oneconfig.api.ui.v1.components.Checkbox
import org.melmevik.oneconfig.api.ui.v1.theme.OneConfigSpacing

/** One setting, drawn by [visualizer] (null: chosen by type). Callbacks get each new value; their result is unused. */
class Property<T>(
    val title: String?,
    value: T,
    val visualizer: Class<out Visualizer>? = null,
    private val metadata: Map<String, Any> = emptyMap(),
) {
    private var value by mutableStateOf(value)
    private val callbacks = CopyOnWriteArrayList<Predicate<T>>()

    fun get(): T = value

    fun set(value: T) {
        this.value = value
        callbacks.forEach { it.test(value) }
    }

    fun getMetadata(key: String): Any? = metadata[key]

    fun addCallback(callback: Predicate<T>) {
        callbacks += callback
    }

    fun removeCallback(callback: Predicate<T>) {
        callbacks -= callback
    }
}

interface Visualizer {
    @Composable
    fun visualize(prop: Property<*>)

    fun <V : Visualizer> get(type: Class<V>): V? = Visualizer.get(type)

    /** A spinner stepping a Float by half. */
    class NumberVisualizer : Visualizer {
        @Composable
        override fun visualize(prop: Property<*>) {
            @Suppress("UNCHECKED_CAST")
            val number = prop as Property<Float>
            Row(horizontalArrangement = Arrangement.spacedBy(OneConfigSpacing.Default.S), verticalAlignment = Alignment.CenterVertically) {
                BasicText("-", Modifier.clickable { number.set(number.get() - 0.5f) }, TEXT)
                BasicText(number.get().toString(), style = TEXT)
                BasicText("+", Modifier.clickable { number.set(number.get() + 0.5f) }, TEXT)
            }
        }
    }

    class SwitchVisualizer : Visualizer {
        @Composable
        override fun visualize(prop: Property<*>) {
            @Suppress("UNCHECKED_CAST")
            val switch = prop as Property<Boolean>
            Checkbox(switch.get(), { switch.set(it) }, text = switch.title)
        }
    }

    /** A swatch, described by its title. */
    class ColorVisualizer : Visualizer {
        @Composable
        override fun visualize(prop: Property<*>) {
            val color = prop.get() as PolyColor
            Box(Modifier.size(24.dp).background(Color(color.argb)).border(1.dp, Color.Gray).semantics { contentDescription = prop.title.orEmpty() })
        }
    }

    companion object {
        val TEXT = TextStyle(color = Color.White)
        private val registered = HashMap<Class<*>, Visualizer>()

        init {
            listOf(NumberVisualizer(), SwitchVisualizer(), ColorVisualizer()).forEach(::register)
        }

        fun register(visualizer: Visualizer) {
            registered[visualizer.javaClass] = visualizer
        }

        fun <V : Visualizer> get(type: Class<V>): V? = registered[type]?.let(type::cast)
    }
}
