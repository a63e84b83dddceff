package com.evsavex.gpt.ui.main

import android.widget.TextView
import app.store.LocalStore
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
    LocalStore.saveAppInit(initData())
    LocalStore.saveSession(token)
    LocalStore.saveLoginInfo(LoginBean(user.id.toString(), token, user.username, "0"))
    LocalStore.saveUser(UserBean(user.email, user.id, user.phone, user.points, user.username, 0))
    return user
}

/** The latest toast's text, or null: ToastUtils shows some as a plain text toast, some on its own view. */
fun lastToast(): String? = ShadowToast.getLatestToast()?.let { toast ->
    ShadowToast.getTextOfLatestToast()?.ifEmpty { null }
        ?: toast.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}

/** Waits for a toast and gives its text. */
fun latestToast(timeoutMs: Long = 10_000): String? {
    waitUntil(timeoutMs) { ShadowToast.getLatestToast() != null }
    return lastToast()
}

private val opened = mutableListOf<ActivityController<MainV2Activity>>()

fun openMain(): MainV2Activity = Robolectric.buildActivity(MainV2Activity::class.java).setup().also { opened += it }.get()

/** Destroys the main screens opened, which closes their sockets before the stand-in stops. */
fun closeMain() {
    opened.forEach { runCatching { it.pause().stop().destroy() } }
    opened.clear()
}
