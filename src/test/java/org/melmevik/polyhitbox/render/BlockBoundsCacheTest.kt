/*
 * Tests the block bounds cache for overwrites, misses, clear, growth and the point where it drops
 * everything, and checks the bit layout of pack and packable.
 */
package org.melmevik.polyhitbox.render

import kotlin.test.Test
import kotlin.test.assertContentEquals
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import org.melmevik.polyhitbox.render.BlockBoundsCache.Companion.pack
import org.melmevik.polyhitbox.render.BlockBoundsCache.Companion.packable

class BlockBoundsCacheTest {
    private fun bounds(i: Int) = DoubleArray(6) { i + it / 10.0 }

    private fun BlockBoundsCache.read(key: Long) = DoubleArray(6).takeIf { get(key, it) }

    @Test
    fun putGetMissAndClear() {
        val cache = BlockBoundsCache()
        cache.put(pack(1, 2, 3), bounds(1))
        cache.put(pack(-1, -2, -3), bounds(2))
        cache.put(pack(1, 2, 3), bounds(3))
        assertContentEquals(bounds(3), cache.read(pack(1, 2, 3)))
        assertContentEquals(bounds(2), cache.read(pack(-1, -2, -3)))
        assertNull(cache.read(pack(3, 2, 1)))
        cache.clear()
        assertNull(cache.read(pack(1, 2, 3)))
    }

    @Test
    fun keepsEntriesPastGrowthAndDropsAllAtCap() {
        val cache = BlockBoundsCache()
        // All 65,536 entries survive growth; the next put drops every earlier entry, so key 0
        // misses while -1 is found.
        for (i in 0 until 65_536) cache.put(i.toLong(), bounds(i))
        for (i in intArrayOf(0, 600, 65_535)) assertContentEquals(bounds(i), cache.read(i.toLong()))
        cache.put(-1L, bounds(7))
        assertNull(cache.read(0L))
        assertContentEquals(bounds(7), cache.read(-1L))
    }

    @Test
    fun packAndPackableAtBounds() {
        // With h = 2^25, x and z fit 26 signed bits (-h to h-1) and y fits 12 signed bits (-2048
        // to 2047).
        val h = 1 shl 25
        assertTrue(packable(h - 1, 2047, h - 1) && packable(-h, -2048, -h))
        assertFalse(packable(h, 0, 0) || packable(0, -2049, 0) || packable(0, 0, -h - 1))
        // Expected values place x in bits 38 to 63, z in bits 12 to 37 and y in bits 0 to 11.
        assertEquals(-1L shl 38, pack(-1, 0, 0))
        assertEquals(0x3FF_FFFFL shl 12, pack(0, 0, -1))
        assertEquals(0xFFFL, pack(0, -1, 0))
        assertEquals(-1L, pack(-1, -1, -1))
    }
}
