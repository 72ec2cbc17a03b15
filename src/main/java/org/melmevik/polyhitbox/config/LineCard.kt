/*
 * Bundles six config properties, namely three colors, an optional line thickness and two on/off
 * toggles, and exposes a fixed string key.
 */
package org.melmevik.polyhitbox.config

import org.melmevik.compose.render.PolyColor
import org.melmevik.oneconfig.api.config.v1.Property

class LineCard(
    val color: Property<PolyColor>,
    val hoverColor: Property<PolyColor>,
    val iframeColor: Property<PolyColor>,
    val thickness: Property<Float>?,
    val hoverToggle: Property<Boolean>,
    val iframeToggle: Property<Boolean>,
) {
    companion object {
        const val KEY: String = "polyhitbox_lineCard"
    }
}
