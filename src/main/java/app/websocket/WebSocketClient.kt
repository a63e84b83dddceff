package app.websocket

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.TimeUnit

/** One socket's settings, and the OkHttp WebSocket it opens with them. */
class WebSocketClient {
    var url = ""
        private set
    private var connectTimeout = 10_000
    private var pingInterval = 0
    var reconnectInterval = 5
        private set
    var autoReconnect = false
        private set

    fun setUrl(url: String) {
        this.url = url
    }

    /** In milliseconds. */
    fun setConnectTimeout(millis: Int) {
        connectTimeout = millis
    }

    /** In seconds; 0 sends no pings. */
    fun setPingInterval(seconds: Int) {
        pingInterval = seconds
    }

    /** In seconds. */
    fun setReconnectInterval(seconds: Int) {
        reconnectInterval = seconds
    }

    fun setAutoReconnect(auto: Boolean) {
        autoReconnect = auto
    }

    fun open(listener: WebSocketListener): WebSocket = base.newBuilder()
        .connectTimeout(connectTimeout.toLong(), TimeUnit.MILLISECONDS)
        .pingInterval(pingInterval.toLong(), TimeUnit.SECONDS)
        .build()
        .newWebSocket(Request.Builder().url(url).build(), listener)

    private companion object {
        /** Shared by every socket: one connection pool and one set of threads. */
        val base = OkHttpClient()
    }
}
