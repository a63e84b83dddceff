/*
 * Serializable data holder where id and max are required and only placeholder can change.
 */
package com.evsavex.gpt.logic.model

import java.io.Serializable

data class ComponentBean(
    val id: Int,
    val max: Int,
    val lang: String = "",
    val name: String = "",
    var placeholder: String = "",
    val status: Int = 0,
    val value: String = "",
) : Serializable
