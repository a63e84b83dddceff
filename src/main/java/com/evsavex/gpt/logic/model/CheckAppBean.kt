/*
 * Serializable holder of version, URL, size and title fields, each defaulting to empty or zero.
 */
package com.evsavex.gpt.logic.model

import java.io.Serializable

data class CheckAppBean(
    var title: String = "",
    var show_version: String = "",
    var url: String = "",
    var status_force: String = "",
    var size: String = "",
    var version_no: Int = 0
): Serializable
