/*
 * Describes one package with its prices as strings and its status flags as integers; isSelect
 * alone is mutable and defaults to false.
 */
package com.evsavex.gpt.logic.model

data class PackageBean(
    val discount: String,
    val id: Int,
    val length: Int,
    val num: Int,
    val is_recommend: Int,
    val original_price: String,
    val price: String,
    val status: Int,
    val title: String,
    val uint_price: String,
    val google_product_id: String,
    val unit: String,
    var isSelect: Boolean = false
)
