// Part of the backend's stand-in (see StandInServer.kt): settings and account: feedback.
package standin

internal fun StandInServer.addSettingsEndpoints() {
}
