/*
 * Pairs a show flag, true by default, with an empty-by-default message.
 */
package com.evsavex.gpt.logic.model

data class LoadBean(
    var isShow: Boolean = true,
    var message: String = "",
)
