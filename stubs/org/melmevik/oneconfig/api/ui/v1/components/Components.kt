// Stand-in for OneConfig's UI components: a checkbox and a tooltip, drawn with Compose foundation.
package org.melmevik.oneconfig.api.ui.v1.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.TooltipArea
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import org.melmevik.oneconfig.api.config.v1.Visualizer
import org.melmevik.oneconfig.api.ui.v1.theme.OneConfigSpacing

private val ACCENT = Color(0xFF4C8BF5)

/** Filled while checked, hollow while not. */
@Composable
fun Checkbox(checked: Boolean, onCheckedChange: (Boolean) -> Unit, text: String? = null) {
    Row(
        Modifier.toggleable(checked, onValueChange = onCheckedChange),
        horizontalArrangement = Arrangement.spacedBy(OneConfigSpacing.Default.S),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(Modifier.size(24.dp).border(2.dp, ACCENT).background(if (checked) ACCENT else Color.Transparent))
        if (text != null) BasicText(text, style = Visualizer.TEXT)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TooltipBox(text: String, content: @Composable () -> Unit) {
    TooltipArea({ BasicText(text, Modifier.background(Color.DarkGray).padding(4.dp), Visualizer.TEXT) }) { content() }
}
