package com.evsavex.gpt.logic.model

import com.blankj.utilcode.util.TimeUtils

data class UserBean(
    val email: String,
    val id: Int,
    val phone: String,
    val points: Int,
    val username: String,
    val pkg_expire_time:Long
){
    // pkg_expire_time is in seconds; returns 1 while the package is still valid, else 0
    fun isVip():Int{
        val nowTime = TimeUtils.getNowMills() / 1000
        // The comparison is strict, so an expiry equal to the current second returns 0.
        return if(pkg_expire_time > nowTime) 1 else 0
    }
}
