package net.lorralin

import java.io.IOException
import okhttp3.internal.http2.ErrorCode

/**
 * Thrown for a stream that was reset.
 *
 * @property errorCode Why this stream was reset.
 */
class StreamResetException(
    @JvmField
    val errorCode: ErrorCode
) : IOException("stream was reset: $errorCode")
