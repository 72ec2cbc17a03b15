package org.melmevik.polyhitbox.render

import kotlin.test.Test
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class HitboxRendererTest {
    private fun v(c: Double) = doubleArrayOf(c, c, c)

    @Test
    fun positiveBlockHitsOnlyWithinScaleRange() {
        // Scaled by t, the block spans 0.2t..0.5t and overlaps 1..2 for 2 < t < 10.
        assertTrue(sweepHitsBlock(v(0.2), v(0.5), v(1.0), v(2.0), 0.25))
        assertFalse(sweepHitsBlock(v(0.2), v(0.5), v(10.0), v(11.0), 0.25))
        // At most t = 2, where the block only touches the box.
        assertFalse(sweepHitsBlock(v(0.2), v(0.5), v(1.0), v(2.0), 0.5))
    }

    @Test
    fun zeroAndNegativeBounds() {
        assertTrue(sweepHitsBlock(v(-0.5), v(-0.2), v(-2.0), v(-1.0), 0.25))
        assertFalse(sweepHitsBlock(v(-0.5), v(-0.2), v(-2.0), v(-1.0), 0.5))
        assertTrue(sweepHitsBlock(v(0.0), v(0.5), v(-1.0), v(1.0), 0.5))
        // A bound at zero stays at zero, so a box on the wrong side of it is never reached.
        assertFalse(sweepHitsBlock(v(0.0), v(0.5), v(-1.0), v(0.0), 0.01))
        assertFalse(sweepHitsBlock(v(-0.5), v(0.0), v(0.0), v(1.0), 0.01))
    }
}
