/*
 * Stores up to ten integer settings in a fixed array, with bit i of assigned recording whether
 * slot i was set. set ignores ids outside 0..9, get returns the raw slot without checking that
 * bit, and the named getters fall back to defaults when their bit is clear.
 */
package net.lorralin

/**
 * Setting values indexed by id; a bit of [assigned] marks each id that holds a value.
 */
class Settings {

    private var assigned = 0
    private val values = IntArray(10)

    fun merge(other: Settings) {
        for (i in 0 until 10) {
            if (!other.isSet(i)) continue
            set(i, other[i])
        }
    }

    operator fun set(id: Int, value: Int): Settings {
        if (id in values.indices) {
            assigned = assigned or (1 shl id)
            values[id] = value
        }
        return this
    }

    operator fun get(id: Int): Int {
        return values[id]
    }

    fun getHeaderTableSize(): Int {
        // Mask 2 is id 1; e.g. after set(1, 4096) this returns 4096, otherwise -1.
        return if (assigned and 2 == 0) -1 else values[1]
    }

    fun getInitialWindowSize(): Int {
        return if (assigned and 128 == 0) 65535 else values[7]
    }

    fun getMaxConcurrentStreams(): Int {
        return if (assigned and 16 == 0) Int.MAX_VALUE else values[4]
    }

    fun getMaxFrameSize(defaultValue: Int): Int =
        if (assigned and 32 == 0) defaultValue else values[5]

    fun isSet(id: Int): Boolean {
        return 1 shl id and assigned != 0
    }

    fun size(): Int {
        return Integer.bitCount(assigned)
    }
}
