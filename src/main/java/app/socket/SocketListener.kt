package app.socket

/** The screen that ChatSocketManager forwards the sockets' frames to (see setListener). */
interface SocketListener {
    fun onMessage(txt: String)

    fun onConnected() {}

    fun onClose() {}
}
