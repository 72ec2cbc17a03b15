package org.melmevik.polyhitbox.config

import org.melmevik.compose.render.PolyColor
import org.melmevik.oneconfig.api.config.v1.Property
import org.melmevik.oneconfig.api.config.v1.Visualizer
import org.melmevik.oneconfig.api.ui.v1.page.OneConfigPages

/** The mod's settings, registered with OneConfig under [id] when first touched. */
object ModConfig {
    // Not const, so reading it initializes the object and registers the page.
    val id = "polyhitbox"

    val enabledProperty = Property("Enabled", true)
    val enabled: Boolean
        get() = enabledProperty.get()

    /** The hitbox outline's line card, its colours and thickness shown only in [hitboxToggle]'s row. */
    val hitboxCard = LineCard(
        color = Property("Color", PolyColor(0xFFFFFFFF.toInt())),
        hoverColor = Property("Hovered color", PolyColor(0xFFFFFF55.toInt())),
        iframeColor = Property("I-Frame color", PolyColor(0xFFFF5555.toInt())),
        thickness = Property("Thickness", 2f),
        hoverToggle = Property("Hovered", false),
        iframeToggle = Property("I-Frame", false),
    )
    val hitboxToggle = Property("Hitbox", true, LineCardVisualizer::class.java, mapOf(LineCard.KEY to hitboxCard))

    init {
        Visualizer.register(LineCardVisualizer())
        OneConfigPages.register(id, enabledProperty, hitboxToggle, hitboxCard.hoverToggle, hitboxCard.iframeToggle)
    }
}
