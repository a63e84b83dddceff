package app.socket

/** What a socket registered in WebSocketManager calls back, on the main thread. */
interface SocketCallback {
    /** [message] is the text frame; [data] is the same frame as received. */
    fun <T> onMessage(message: String, data: T)

    fun onConnected()
}
