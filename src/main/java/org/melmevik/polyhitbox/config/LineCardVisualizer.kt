package org.melmevik.polyhitbox.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

import java.util.function.Predicate

import org.melmevik.compose.render.PolyColor
import org.melmevik.oneconfig.api.config.v1.Property
import org.melmevik.oneconfig.api.config.v1.Visualizer
import org.melmevik.oneconfig.api.ui.v1.components.Checkbox
import org.melmevik.oneconfig.api.ui.v1.components.TooltipBox
import org.melmevik.oneconfig.api.ui.v1.theme.OneConfigSpacing
import org.melmevik.oneconfig.internal.ui.components.settings.Option

/**
 * Paints the first row of a [LineCard] as a single compact strip: any present color swatches, the thickness spinner,
 * and the channel toggle. Every control is an already-registered option visualizer, so this only arranges them and
 * watches the master toggle. The swatches switch their companion colors with the hover and I-Frame toggles.
 *
 * The master property and the two companion toggles are read through property callbacks, so the row follows
 * changes made to them outside the UI as well.
 */
class LineCardVisualizer : Visualizer {
    @Composable
    override fun visualize(prop: Property<*>) {
        // Without a LineCard in the metadata, nothing is drawn.
        val card = prop.getMetadata(LineCard.KEY) as? LineCard ?: return
        @Suppress("UNCHECKED_CAST")
        val toggle = prop as Property<Boolean>
        // A null value counts as off.
        val enabled = observe(toggle) == true
        val hover = observe(card.hoverToggle) == true
        val iframe = observe(card.iframeToggle) == true
        // Controls stay visible while disabled, only faded to 40% opacity.
        val opacity = if (enabled) 1f else 0.4f
        Row(horizontalArrangement = Arrangement.spacedBy(GROUP_GAP), verticalAlignment = Alignment.CenterVertically) {
            Row(
                modifier = Modifier.alpha(opacity),
                horizontalArrangement = Arrangement.spacedBy(SWATCH_GAP),
                verticalAlignment = Alignment.Top,
            ) {
                Swatch("Color", card.color)
                if (hover) Swatch("Hovered color", card.hoverColor)
                if (iframe) Swatch("I-Frame color", card.iframeColor)
            }
            // The fixed width keeps the checkbox in the same place however many swatches show.
            Box(modifier = Modifier.width(SPINNER_WIDTH).alpha(opacity), contentAlignment = Alignment.CenterEnd) {
                // The spinner is optional too; when absent, a spacer keeps its width.
                val thickness = card.thickness
                if (thickness != null) {
                    get(Visualizer.NumberVisualizer::class.java)?.visualize(thickness)
                } else {
                    Spacer(Modifier.width(SPINNER_WIDTH))
                }
            }
            Checkbox(enabled, { toggle.set(it) }, text = toggle.title)
        }
    }

    @Composable
    private fun Swatch(label: String, prop: Property<PolyColor>) {
        TooltipBox(label) {
            Option(prop)
        }
    }

    /**
     * Mirrors [prop] into a Compose state via a callback and returns its current value.
     */
    @Composable
    private fun <T> observe(prop: Property<T>): T {
        // Keyed on prop, so a different property gets fresh state seeded with its current value
        // for the first frame.
        val state = remember(prop) { mutableStateOf(prop.get()) }
        DisposableEffect(prop) {
            // Writing the state from the callback triggers recomposition, so changes made outside
            // the UI show up without polling.
            val listener = Predicate<T> {
                state.value = it
                false
            }
            prop.addCallback(listener)
            // Removing the listener on dispose stops callbacks from piling up each time the row
            // leaves the composition or the property changes.
            onDispose { prop.removeCallback(listener) }
        }
        return state.value
    }

    companion object {
        private val SPINNER_WIDTH = 96.dp
        private val SWATCH_GAP = OneConfigSpacing.Default.S
        private val GROUP_GAP = OneConfigSpacing.Default.L
        private val CONTROL_SIZE = 24.dp

        // The widest a card can reach: three swatches, the spinner and the checkbox.
        val MAX_WIDTH = CONTROL_SIZE * 3 + SWATCH_GAP * 2 + GROUP_GAP + SPINNER_WIDTH + GROUP_GAP + CONTROL_SIZE
    }
}
