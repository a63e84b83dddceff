// Part of the backend's stand-in (see StandInServer.kt): purchases: packages, evaluations, pay rolls, orders and records.
package standin

internal fun StandInServer.addPurchaseEndpoints() {
}
