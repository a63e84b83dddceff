package com.evsavex.gpt.ui.main

import app.store.LocalStore
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import standin.StandInServer

/** Logs the app in as a new account of the stand-in; vipDays > 0 makes it a VIP for that long. */
fun StandInServer.loginAs(email: String, vipDays: Int = 0): StandInServer.User {
    val user = addAccount(email, "secret")
    if (vipDays > 0) user.pkgExpireTime = System.currentTimeMillis() / 1000 + vipDays * 86400L
    val token = "token-$email"
    synchronized(this) { tokens[token] = user }
    LocalStore.saveAppInit(InitBean("$url/page/privacy", "$url/page/protocol", "1.0", "", commentStatus))
    LocalStore.saveSession(token)
    LocalStore.saveLoginInfo(LoginBean(user.id.toString(), token, user.username, "0"))
    LocalStore.saveUser(UserBean(user.email, user.id, user.phone, user.points, user.username, 0))
    return user
}
