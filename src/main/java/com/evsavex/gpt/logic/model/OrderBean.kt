/*
 * Holds an order ID and its payment parameters, all kept as mutable strings.
 */
package com.evsavex.gpt.logic.model

data class OrderBean(
    var order_id: String,
    var pay_param: String,
    var appId: String,
    var prepayid: String,
    var partnerid: String,
    var nonceStr: String,
    var sign: String,
    var url: String,
    var signType: String,
    var timeStamp: String
)
