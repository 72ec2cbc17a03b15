package org.melmevik.polyhitbox.render

/**
 * Open-addressing hash map from a packed (x, y, z) triple to the six `double`s of a block's bounds.
 *
 * Entries are marked live by a stamp, so [clear] only bumps the stamp instead of wiping the arrays.
 */
class BlockBoundsCache {
    /** Slots, parallel to [stamps], only a slot whose stamp matches the current stamp is live, so that [clear] never touches them. */
    private var keys = LongArray(INITIAL_CAPACITY)
    private var stamps = IntArray(INITIAL_CAPACITY)
    private var values = DoubleArray(INITIAL_CAPACITY * 6)

    /** Right shift folding the 64 bit key to a hash index, `capacity = 1 shl (64 - shift)`, so always a power of two. */
    private var shift = 64 - INITIAL_CAPACITY.countTrailingZeroBits()

    /** The current stamp, bumped by [clear]. Starts at 1 so the zeroed stamp array reads as empty. */
    private var stamp = 1
    private var size = 0

    fun clear() {
        size = 0
        stamp++
        if (stamp == 0) {
            stamps.fill(0)
            stamp = 1
        }
    }

    fun get(key: Long, out: DoubleArray): Boolean {
        val slot = find(key)
        if (stamps[slot] != stamp) return false
        values.copyInto(out, startIndex = slot * 6, endIndex = slot * 6 + 6)
        return true
    }

    fun put(key: Long, bounds: DoubleArray) {
        // A full cache is dropped whole rather than evicted, which caps the table at 131072 slots.
        if (size >= MAX_SIZE) clear()
        // At most half the slots are live, so find always reaches a free slot. Growing comes
        // before find because slots move.
        if ((size + 1) * 2 > keys.size) grow()
        val slot = find(key)
        if (stamps[slot] != stamp) {
            stamps[slot] = stamp
            keys[slot] = key
            size++
        }
        bounds.copyInto(values, destinationOffset = slot * 6, startIndex = 0, endIndex = 6)
    }

    /** The live slot holding [key], or the empty slot a lookup would claim, the stamp is what tells the two apart. */
    private fun find(key: Long): Int {
        val mask = keys.size - 1
        // Multiplies, then keeps the top bits. Capacity 1024 gives shift 54, so the index is
        // 0..1023.
        var slot = (key * -7046029254386353131L ushr shift).toInt()
        while (true) {
            if (stamps[slot] != stamp || keys[slot] == key) return slot
            // `and` binds looser than `+`, so this is (slot + 1) and mask, wrapping to 0.
            slot = slot + 1 and mask
        }
    }

    /** Doubles the table, keeping the live entries. */
    private fun grow() {
        val oldKeys = keys
        val oldStamps = stamps
        val oldValues = values
        keys = LongArray(oldKeys.size * 2)
        stamps = IntArray(oldKeys.size * 2)
        values = DoubleArray(oldValues.size * 2)
        shift--
        for (s in oldKeys.indices) {
            // The new stamps are all 0, below stamp, so find lands on a free slot. Size is
            // unchanged.
            if (oldStamps[s] != stamp) continue
            val slot = find(oldKeys[s])
            keys[slot] = oldKeys[s]
            stamps[slot] = stamp
            oldValues.copyInto(values, destinationOffset = slot * 6, startIndex = s * 6, endIndex = s * 6 + 6)
        }
    }

    companion object {
        private const val INITIAL_CAPACITY = 1 shl 10

        /** Hard cap on live entries between clears. */
        private const val MAX_SIZE = 65_536

        private const val HORIZONTAL_LIMIT = 1 shl 25

        private const val VERTICAL_LIMIT = 1 shl 11

        /** Whether [pack] represents `(x, y, z)` losslessly: x and z fit in 26 signed bits, y in 12. */
        fun packable(x: Int, y: Int, z: Int): Boolean {
            return x >= -HORIZONTAL_LIMIT && x < HORIZONTAL_LIMIT &&
                z >= -HORIZONTAL_LIMIT && z < HORIZONTAL_LIMIT &&
                y >= -VERTICAL_LIMIT && y < VERTICAL_LIMIT
        }

        /** Packs [x] into the top 26 bits, [z] into the middle 26 and [y] into the low 12. */
        fun pack(x: Int, y: Int, z: Int): Long {
            // Masking stores negatives in two's complement, so pack(-1, 0, 0) sets the top 26
            // bits. Outside packable, fields alias.
            return ((x.toLong() and 0x3FF_FFFF) shl 38) or
                ((z.toLong() and 0x3FF_FFFF) shl 12) or
                (y.toLong() and 0xFFF)
        }
    }
}
