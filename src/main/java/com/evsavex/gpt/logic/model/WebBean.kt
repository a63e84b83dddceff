/*
 * Serializable holder for mutable title and content strings, both defaulting to empty.
 */
package com.evsavex.gpt.logic.model

import java.io.Serializable

data class WebBean(
    var title: String = "",
    var content: String = ""
) : Serializable
