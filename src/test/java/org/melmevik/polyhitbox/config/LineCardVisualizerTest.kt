/*
 * Compose UI tests of the hitbox line card row, drawn either through the page that ModConfig
 * registers or as a single Option built by hand. Swatches are counted by content descriptions that
 * contain "color", which all three colour titles do, so the count shows how many colours the row
 * draws at that moment.
 */
package org.melmevik.polyhitbox.config

import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.v2.runComposeUiTest
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import org.melmevik.oneconfig.api.config.v1.Property
import org.melmevik.oneconfig.api.ui.v1.page.OneConfigPages
import org.melmevik.oneconfig.internal.ui.components.settings.Option

@OptIn(ExperimentalTestApi::class)
class LineCardVisualizerTest {
    /** The colour swatches, described by their titles. */
    private fun ComposeUiTest.swatches(): Int =
        onAllNodes(hasContentDescription("color", substring = true, ignoreCase = true)).fetchSemanticsNodes().size

    @Test
    fun rowFollowsSwitchesAndCheckboxTurnsCardOff() = runComposeUiTest {
        // Reading ModConfig.id initializes the object, and its init registers the page; without
        // that, modConfig's getValue would throw for the missing id.
        setContent { OneConfigPages.modConfig(ModConfig.id).Content() }
        // Only the base colour shows while the hover and i-frame toggles are off, so the count
        // goes 1, then 2, then 3 as each toggle is turned on.
        assertEquals(1, swatches())
        onNodeWithText("+").assertExists()

        onNodeWithText("Hovered").performClick()
        assertEquals(2, swatches())
        // Turned on outside the UI, through the property alone.
        ModConfig.hitboxCard.iframeToggle.set(true)
        // The row reads the property's Compose state, so waiting for recomposition is enough to
        // show the third swatch.
        waitForIdle()
        assertEquals(3, swatches())

        onNodeWithText("Hitbox").performClick()
        assertFalse(ModConfig.hitboxToggle.get())
    }

    @Test
    fun cardWithoutThicknessHasNoSpinner() = runComposeUiTest {
        val c = ModConfig.hitboxCard
        // Same colours and toggles with thickness set to null, which should remove the "+" of the
        // spinner.
        val card = LineCard(c.color, c.hoverColor, c.iframeColor, null, c.hoverToggle, c.iframeToggle)
        val toggle = Property("Outline", true, LineCardVisualizer::class.java, mapOf(LineCard.KEY to card))
        setContent { Option(toggle) }
        onNodeWithText("Outline").assertExists()
        onAllNodesWithText("+").assertCountEquals(0)
    }
}
