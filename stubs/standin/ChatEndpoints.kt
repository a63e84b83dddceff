// Part of the backend's stand-in (see StandInServer.kt): chat: the pingv3 socket and the assistants.
package standin

internal fun StandInServer.addChatEndpoints() {
}
