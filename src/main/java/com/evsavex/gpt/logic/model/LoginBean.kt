/*
 * Immutable holder of four required strings: uid, token, username and expire_time.
 */
package com.evsavex.gpt.logic.model

data class LoginBean(
    val uid: String,
    val token: String,
    val username: String,
    val expire_time: String,
)
