package org.melmevik.polyhitbox.render

import kotlin.math.max
import kotlin.math.min

/**
 * Whether some scale factor between `1` and `1 / minScale`, applied about the origin to the block
 * region `blockMin`..`blockMax`, makes it overlap the box `boxMin`..`boxMax`.
 */
fun sweepHitsBlock(blockMin: DoubleArray, blockMax: DoubleArray, boxMin: DoubleArray, boxMax: DoubleArray, minScale: Double): Boolean {
    var tEnter = 1.0
    var tExit = 1.0 / minScale
    for (axis in 0..2) {
        val mn = blockMin[axis]
        val mx = blockMax[axis]
        // Each bound narrows the range of scale factors for which this axis overlaps.
        if (mn > 0.0) {
            tExit = min(tExit, boxMax[axis] / mn)
        } else if (mn < 0.0) {
            // Dividing by a negative bound flips t * mn < boxMax, so it raises the lower limit
            // instead.
            tEnter = max(tEnter, boxMax[axis] / mn)
        } else if (boxMax[axis] <= 0.0) {
            return false
        }
        if (mx > 0.0) {
            tEnter = max(tEnter, boxMin[axis] / mx)
        } else if (mx < 0.0) {
            tExit = min(tExit, boxMin[axis] / mx)
        } else if (boxMin[axis] >= 0.0) {
            return false
        }
    }
    // Strict, so a box that only touches the block does not count.
    return tEnter < tExit
}
