/*
 * Checks that PushObserver.NONE returns true from each push callback, and that onData consumes
 * exactly the given byte count from the source.
 */
package net.lorralin

import okhttp3.internal.http2.Header
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PushObserverTest {

    @Test
    fun noneAcceptsEveryStreamAndDiscardsItsData() {
        val source = Buffer().writeUtf8("pushed|rest")

        assertTrue(PushObserver.NONE.onRequest(2, listOf(Header(":path", "/a"))))
        assertTrue(PushObserver.NONE.onHeaders(2, emptyList(), false))
        // "pushed|" is 7 bytes, so consuming 7 leaves only "rest" to read.
        assertTrue(PushObserver.NONE.onData(2, source, 7, true))
        assertEquals("rest", source.readUtf8())
    }
}
