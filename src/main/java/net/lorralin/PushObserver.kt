package net.lorralin

import java.io.IOException
import okhttp3.internal.http2.ErrorCode
import okhttp3.internal.http2.Header
import okio.BufferedSource

/**
 * Observes streams that the server pushes. [NONE] accepts every stream and discards its data.
 */
interface PushObserver {

    /**
     * Describes the request that the server intends to push a response for.
     */
    fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean

    /** The response headers corresponding to a pushed request are available. */
    fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean

    /**
     * The response data corresponding to a pushed request is available.
     */
    @Throws(IOException::class)
    fun onData(streamId: Int, source: BufferedSource, byteCount: Int, last: Boolean): Boolean

    /**
     * A stream was reset by the server.
     */
    fun onReset(streamId: Int, errorCode: ErrorCode)

    companion object {

        @JvmField
        val NONE: PushObserver = object : PushObserver {
            override fun onRequest(streamId: Int, requestHeaders: List<Header>): Boolean = true

            override fun onHeaders(streamId: Int, responseHeaders: List<Header>, last: Boolean): Boolean = true

            @Throws(IOException::class)
            override fun onData(
                streamId: Int,
                source: BufferedSource,
                byteCount: Int,
                last: Boolean
            ): Boolean {
                source.skip(byteCount.toLong()) // Eagerly discard pushed data.
                return true
            }

            override fun onReset(streamId: Int, errorCode: ErrorCode) {
            }
        }
    }
}
