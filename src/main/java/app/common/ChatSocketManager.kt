/*
 * Opens and closes three WebSocket connections, registered in WebSocketManager under the names
 * "chat", "assistant" and "creation", and funnels their events into one listener. connectAll
 * builds each client with the same timeout, ping and auto-reconnect settings. It adds and connects
 * each client with its own callback object. Every callback forwards onConnected and the message
 * text to the single socketListener. disconnectAll looks up the same three names, so it relies on
 * connectAll having registered them first.
 */
package app.common

import app.network.ServiceCreator
import app.socket.SocketCallback
import app.socket.SocketListener
import app.store.LocalStore
import app.websocket.WebSocketClient
import app.websocket.WebSocketManager
import com.blankj.utilcode.util.LogUtils

object ChatSocketManager{
    /**
     * Set through setListener; frames that come while none is set are dropped.
     */
    private var socketListener :SocketListener? = null

    private lateinit var chatWebsocket:WebSocketClient
    private lateinit var assistantWebsocket:WebSocketClient
    private lateinit var creationWebsocket:WebSocketClient
    /**
     * The callback objects are created once, so every connectAll call attaches these same
     * instances.
     */
    private val chatListenerInstance=ChatListener()
    private val assistantListenerInstance=AssistantListener()
    private val creationListenerInstance=CreationListener()

    fun disconnectAll(){
        // If any one of the three is connected, disconnect is called on all three; if none is
        // connected, nothing is called.
        if (WebSocketManager.get("chat").isConnected||WebSocketManager.get("creation").isConnected||WebSocketManager.get("assistant").isConnected){
            WebSocketManager.get("creation").disconnect()
            WebSocketManager.get("chat").disconnect()
            WebSocketManager.get("assistant").disconnect()
        }
    }

    fun connectAll(){
        chatWebsocket =  WebSocketClient().apply {
            setUrl(ServiceCreator.serverUrl.replaceFirst("http", "ws")+"/gpt/pingv3?platform=chatmars&token="+LocalStore.session)
            setConnectTimeout(10000)
            setPingInterval(60)
            setReconnectInterval(5)
            setAutoReconnect(true)
        }
        WebSocketManager.add("chat",chatWebsocket)
        WebSocketManager.get("chat").addListener(chatListenerInstance)
        WebSocketManager.get("chat").connect(chatWebsocket)

        assistantWebsocket=WebSocketClient().apply {
            setUrl(ServiceCreator.serverUrl.replaceFirst("http", "ws")+"/gpt/pingv3?platform=chatmars&token="+LocalStore.session)
            setConnectTimeout(10000)
            setPingInterval(60)
            setReconnectInterval(5)
            setAutoReconnect(true)
        }
        WebSocketManager.add("assistant",assistantWebsocket)
        WebSocketManager.get("assistant").addListener(assistantListenerInstance)
        WebSocketManager.get("assistant").connect(assistantWebsocket)

        creationWebsocket= WebSocketClient().apply {
            // Only the creation socket uses the ping_project path; chat and assistant open
            // separate clients to the same URL.
            setUrl(ServiceCreator.serverUrl.replaceFirst("http", "ws")+"/gpt/ping_project?platform=chatmars&token="+LocalStore.session)
            setConnectTimeout(10000)
            setPingInterval(60)
            setReconnectInterval(5)
            setAutoReconnect(true)
        }
        WebSocketManager.add("creation",creationWebsocket)
        WebSocketManager.get("creation").addListener(creationListenerInstance)
        WebSocketManager.get("creation").connect(creationWebsocket)

    }

    /**
     * A new listener replaces the previous one, and all three sockets report to it without saying
     * which one the event came from.
     */
    fun setListener(listener: SocketListener){
        socketListener = listener
    }

    class ChatListener :SocketCallback{
        /**
         * The generic data argument is dropped; only the message string is forwarded.
         */
        override fun <T> onMessage(message: String, data: T) {
            socketListener?.onMessage(message)
        }

        override fun onConnected() {
            socketListener?.onConnected()
        }
    }

    class AssistantListener :SocketCallback{
        override fun <T> onMessage(message: String, data: T) {
            socketListener?.onMessage(message)
            // The assistant callback also writes each message to the log at error level.
            LogUtils.e("助理返回信息",message)
        }

        override fun onConnected() {
            socketListener?.onConnected()
        }

    }

    class CreationListener :SocketCallback{
        override fun <T> onMessage(message: String, data: T) {
            socketListener?.onMessage(message)
        }

        override fun onConnected() {
            socketListener?.onConnected()
        }

    }
}
