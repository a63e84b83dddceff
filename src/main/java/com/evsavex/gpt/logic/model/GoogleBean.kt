/*
 * Mirrors the fields of a Google Play purchase record, from order and product ids to the purchase
 * token and acknowledgement state.
 */
package com.evsavex.gpt.logic.model

data class GoogleBean(
    val acknowledged: Boolean,
    val obfuscatedAccountId: String,
    val obfuscatedProfileId: String,
    val orderId: String,
    val packageName: String,
    val productId: String,
    val purchaseState: Int,
    val purchaseTime: Long,
    val purchaseToken: String,
    val quantity: Int
)
