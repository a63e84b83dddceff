// Part of the backend's stand-in (see StandInServer.kt): creation: the ping_project socket and rating.
package standin

internal fun StandInServer.addCreationEndpoints() {
}
