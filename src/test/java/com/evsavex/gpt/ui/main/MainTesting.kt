package com.evsavex.gpt.ui.main

import android.widget.TextView
import app.store.LocalStore
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.ui.main.activity.MainV2Activity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import testing.waitUntil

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

/** The text of the latest toast (ToastUtils shows it on its own view). */
fun latestToast(): String? {
    waitUntil { ShadowToast.getLatestToast() != null }
    return ShadowToast.getTextOfLatestToast()?.toString()?.ifEmpty { null }
        ?: ShadowToast.getLatestToast().view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

private val opened = mutableListOf<ActivityController<MainV2Activity>>()

fun openMain(): MainV2Activity = Robolectric.buildActivity(MainV2Activity::class.java).setup().also { opened += it }.get()

/** Destroys the main screens opened, which closes their sockets before the stand-in stops. */
fun closeMain() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}
