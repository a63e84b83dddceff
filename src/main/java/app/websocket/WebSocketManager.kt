package app.websocket

import android.os.Handler
import android.os.Looper
import app.socket.SocketCallback
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/** The app's sockets by key ("chat", "assistant", "creation"). */
object WebSocketManager {
    private val sockets = ConcurrentHashMap<String, Socket>()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "socket-reconnect").apply { isDaemon = true } }

    private val mainThread = Handler(Looper.getMainLooper())

    private fun onMain(block: () -> Unit) {
        mainThread.post(block)
    }

    /** Registers [client] under [key]; a socket registered there before is closed. */
    fun add(key: String, client: WebSocketClient) {
        sockets.put(key, Socket(client))?.disconnect()
    }

    /** The socket under [key]; an unconnected one when nothing is registered there. */
    fun get(key: String): Socket = sockets.getOrPut(key) { Socket(WebSocketClient()) }

    /** A registered socket: its connection, and the callbacks it feeds on the main thread. */
    class Socket(private var client: WebSocketClient) {
        private val callbacks = mutableListOf<SocketCallback>()
        @Volatile private var webSocket: WebSocket? = null
        @Volatile private var closed = false
        /** Counts the connections opened; only the latest one is current. */
        @Volatile private var generation = 0

        @Volatile var isConnected = false
            private set

        fun addListener(callback: SocketCallback) {
            callbacks.add(callback)
        }

        fun connect(client: WebSocketClient) {
            this.client = client
            closed = false
            if (client.url.isEmpty()) return
            webSocket = client.open(Connection(++generation))
        }

        /** Sends a text frame; false when not connected. */
        fun send(text: String): Boolean = webSocket?.takeIf { isConnected }?.send(text) ?: false

        /** Drops the current connection and opens a new one. */
        fun reconnect() {
            webSocket?.cancel()
            isConnected = false
            connect(client)
        }

        /** Closes the connection for good: no reconnecting after this. */
        fun disconnect() {
            closed = true
            isConnected = false
            webSocket?.close(1000, null)
            webSocket = null
        }

        private inner class Connection(private val id: Int) : WebSocketListener() {
            // Not the socket field: a connection may open before open() has returned it.
            private fun current() = id == generation && !closed

            override fun onOpen(webSocket: WebSocket, response: Response) {
                if (!current()) return webSocket.cancel()
                this@Socket.webSocket = webSocket
                isConnected = true
                onMain { callbacks.forEach { it.onConnected() } }
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                if (current()) onMain { callbacks.forEach { it.onMessage(text, text) } }
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                lost()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = lost()

            private fun lost() {
                if (!current()) return
                isConnected = false
                if (client.autoReconnect) {
                    timer.schedule({ if (current()) connect(client) }, client.reconnectInterval.toLong(), TimeUnit.SECONDS)
                }
            }
        }
    }
}
