/*
 * Checks that Settings.merge overwrites values the other Settings sets and keeps values only this
 * one set.
 */
package net.lorralin

import org.junit.Assert.assertEquals
import org.junit.Test

class SettingsTest {

    @Test
    fun mergeTakesTheOthersSetValuesAndKeepsTheRest() {
        // Ids 1, 7 and 4 are read back through the three getters below, so id 7 ends at 200 from
        // other.
        val settings = Settings().set(1, 4096).set(7, 100)
        val other = Settings().set(7, 200).set(4, 10)

        settings.merge(other)

        assertEquals(4096, settings.getHeaderTableSize())
        assertEquals(200, settings.getInitialWindowSize())
        assertEquals(10, settings.getMaxConcurrentStreams())
        // No frame size is set, so the passed default 16384 comes back; size 3 counts ids 1, 4 and
        // 7.
        assertEquals(16384, settings.getMaxFrameSize(16384))
        assertEquals(3, settings.size())
    }
}
