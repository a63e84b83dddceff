package com.evsavex.gpt.logic.model

import java.io.Serializable

/**
answer (string) : 答案
button_name (string) : 按钮文案
create_at (integer) : 创建时间
explain (string) : 答案解释
head_img (string) : 头像
id (integer) : ID
name (string) : 名称
personal_status (integer) : 个人助手状态
question (string) : 问题
status (integer) : 状态
uid (integer) : 用户ID
desc (string) : 简介
 */
data class AssistantBean(
    val answer: String,
    val button_name: String,
    val create_at: Int,
    val explain: String,
    val head_img: String,
    val id: Int,
    val name: String,
    val personal_status: Int,
    val question: String,
    val desc: String,
    val status: Int,
    val uid: Int,
) : Serializable
