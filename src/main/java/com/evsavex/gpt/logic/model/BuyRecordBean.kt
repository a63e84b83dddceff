package com.evsavex.gpt.logic.model

import com.blankj.utilcode.util.TimeUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import java.text.SimpleDateFormat
import java.util.Locale

/**
created_at (integer) : 创建时间（秒）
id (integer) : ID
money (integer) : 原价
name (string) : 购买的商品名称
oem (string) : oem标识
order_id (string) : 订单号
origin (string) : 购买来源
pay_money (string) : 实付
pay_status (integer) : 支付状态 1 已付款
pay_type (string) : 支付方式
platform (string) : 购买平台
time_length (integer) : 时长
type (string) : 购买类型
uid (integer) : 用户ID
username (string) : 用户名
 */
data class BuyRecordBean(
    val created_at: Int,
    val id: Int,
    val money: Int,
    val name: String,
    val oem: String,
    val order_id: String,
    val origin: String,
    val pay_money: String,
    val pay_type: String,
    val platform: String,
    val pay_status: Int,
    val time_length: Int,
    val type: String,
    val uid: Int,
    val username: String
){

    /**
     * created_at holds seconds; widening to Long before multiplying avoids Int overflow, e.g.
     * 1700000000 becomes 1700000000000 ms.
     */
    fun payTime(): String = TimeUtils.millis2String(
        created_at.toLong() * 1000,
        SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
    )

    /**
     * Only pay_status 1 means paid; every other value, including 0, shows the failure text.
     */
    fun payStatusText(): String = if (pay_status == 1) APP.context.getString(R.string.tv_user_pay_success) else APP.context.getString(
        R.string.tv_user_pay_fail)
    /**
     * Same test picks the action label: buy again when paid, pay otherwise.
     */
    fun payActionText(): String = if (pay_status == 1) APP.context.getString(R.string.tv_user_pay_agin) else APP.context.getString(
        R.string.tv_user_go_pay)
}
