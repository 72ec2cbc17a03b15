// Stand-in for OneConfig's pages: each config registers itself and its options under its id.
package org.melmevik.oneconfig.api.ui.v1.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import org.melmevik.oneconfig.api.config.v1.Property
import org.melmevik.oneconfig.api.ui.v1.theme.OneConfigSpacing
import org.melmevik.oneconfig.internal.ui.components.settings.Option

/** A config's page: its options, one under the other. */
class Page(val options: List<Property<*>>) {
    @Composable
    fun Content() {
        val gap = OneConfigSpacing.Default.L
        Column(Modifier.fillMaxSize().background(Color(0xFF1E1F24)).padding(gap), Arrangement.spacedBy(gap)) {
            options.forEach { Option(it) }
        }
    }
}

object OneConfigPages {
    private val pages = HashMap<String, Page>()

    fun register(id: String, vararg options: Property<*>) {
        pages[id] = Page(options.asList())
    }

    fun modConfig(id: String): Page = pages.getValue(id)
}
