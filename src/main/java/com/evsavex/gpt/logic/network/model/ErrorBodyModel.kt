/*
 * Error body with nullable fields defaulting to empty strings and false.
 */
package com.evsavex.gpt.logic.network.model

data class ErrorBodyModel(
    val error: String? = "",
    val message: String? = "",
    val success: Boolean? = false
)
