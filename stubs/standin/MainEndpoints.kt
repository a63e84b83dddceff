// Part of the backend's stand-in (see StandInServer.kt): the main screen: banners, creation classes and templates, update check.
package standin

internal fun StandInServer.addMainEndpoints() {
}
