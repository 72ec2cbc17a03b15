// Stand-in for OneConfig's spacing theme: the two gaps that are used.
package org.melmevik.oneconfig.api.ui.v1.theme

import androidx.compose.ui.unit.dp

object OneConfigSpacing {
    object Default {
        val S = 4.dp
        val L = 12.dp
    }
}
