/*
 * Plain data holder for one banner's image, title, path, type and status.
 */
package com.evsavex.gpt.logic.model

data class BannerBean(
    val created_at: Int,
    val id: Int,
    val img: String,
    val path: String,
    val status: Int,
    val title: String,
    val type: String
)
