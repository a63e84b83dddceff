/*
 * Plain data holder: four strings default to empty, and app_comment_status must be supplied.
 */
package com.evsavex.gpt.logic.model

data class InitBean(
    var privacy_police: String = "",
    var user_protocol: String = "",
    var app_version_android: String = "",
    var contact_service: String = "",
    var app_comment_status: Int,
)
