/*
 * Holds one user review with its text, author name, avatar and sort order.
 */
package com.evsavex.gpt.logic.model

data class EvaluationBean(//总评价bean
    val content: String,
    val created_at: Int,//时间戳
    val head_img: String,//头像
    val id: Int,
    val sort: Int,
    val status: Int,
    val username: String
)
