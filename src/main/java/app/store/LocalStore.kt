/*
 * Keeps login info, user, app-init data, the agreement flag, the session token, the visitor flag
 * and a list of creation results in one MMKV store. Beans are saved and read as JSON strings
 * through GsonUtils. All creation results share one JSON array under "creation_result". Saving
 * reads that array, adds the new entry at the front and writes the whole array back. Removing
 * filters the array and writes it back. clearAll drops login, session, user and results, but keeps
 * app-init, agreement and visitor entries.
 */
package app.store

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ObjectUtils
import com.evsavex.gpt.logic.model.CreationResultBean
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.UserBean
import com.tencent.mmkv.MMKV

object LocalStore {
    private lateinit var kv: MMKV

    // The names that callers use for the members below.
    val instance get() = this
    /**
     * These getters read storage again on every access. JvmName gives Java callers the methods
     * user(), session() and appInit().
     */
    @get:JvmName("user") val user get() = getUser()
    @get:JvmName("session") val session get() = getSession()
    @get:JvmName("appInit") val appInit get() = getAppInit()

    fun getLoginInfo(): LoginBean {
        return GsonUtils.fromJson(
            kv.decodeString("login_info"),
            LoginBean::class.java
        )
    }

    fun getUser(): UserBean {
        return GsonUtils.fromJson(kv.decodeString("user"), UserBean::class.java)
    }

    fun saveLoginInfo(login: LoginBean) {
        kv.encode("login_info", GsonUtils.toJson(login))
    }

    fun saveUser(user: UserBean) {
        kv.encode("user", GsonUtils.toJson(user))
    }

    fun saveAppInit(init: InitBean) {
        kv.encode("app_init", GsonUtils.toJson(init))
    }

    fun getAppInit(): InitBean {
        return GsonUtils.fromJson(kv.decodeString("app_init"), InitBean::class.java)
    }

    fun isAgreement(): Boolean {
        return kv.decodeBool("agreement", false)
    }

    fun setAgreement(agreement: Boolean) {
        kv.encode("agreement", agreement)
    }

    fun saveCreationResult(result: CreationResultBean) {
        var list: MutableList<CreationResultBean>? = null
        // The check is only whether the key exists. When it does, the new result goes first, so
        // saving C onto [A, B] stores [C, A, B].
        if (hasCreationResults()) {
            list = loadCreationResults()
            list.add(0, result)
        } else {
            list = wrapInList(result)
        }
        kv.encode("creation_result", GsonUtils.toJson(list))
    }

    fun loadCreationResults(): MutableList<CreationResultBean> {
        val json = kv.decodeString("creation_result")
        return GsonUtils.fromJson<MutableList<CreationResultBean>>(
            json,
            CreationResultListToken().getType()
        )
    }

    fun hasCreationResults(): Boolean {
        return kv.containsKey("creation_result")
    }

    /**
     * With time null, only the id is matched. For example, with two entries of id 3 at times 10
     * and 20, removeCreationResult(3, 20) keeps the entry at 10.
     */
    fun removeCreationResult(id: Int, time: Long? = null) {
        val list = loadCreationResults()
        // Removing through the iterator avoids a ConcurrentModificationException; every entry with
        // the matching id (and time, when given) is dropped.
        val iterator: MutableIterator<CreationResultBean> = list.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().let { it.id == id && (time == null || it.time == time) }) {
                iterator.remove()
            }
        }
        // The list is written back even when no entry matched.
        kv.encode("creation_result", GsonUtils.toJson(list))
    }

    fun clearCreationResults() {
        kv.remove("creation_result")
    }

    private fun wrapInList(creationResultBean: CreationResultBean): MutableList<CreationResultBean> {
        val list: MutableList<CreationResultBean> =
            ArrayList<CreationResultBean>()
        list.add(creationResultBean)
        return list
    }

    fun clearAll() {
        kv.remove("login_info")
        kv.remove("session")
        kv.remove("user")
        kv.remove("creation_result")
    }

    /**
     * MMKV 初始化
     */
    fun init() {
        // Call this before any other member, because kv is lateinit and reading it first throws
        // UninitializedPropertyAccessException.
        kv = MMKV.defaultMMKV()
    }

    fun saveSession(token: String) {
        kv.encode("session", token)
    }

    fun hasSession(): Boolean {
        // An empty string counts as no session.
        return ObjectUtils.isNotEmpty(getSession())
    }

    fun getSession(): String {
        // Without this key check, hasSession would return false before saveSession has ever run.
        return if (kv.containsKey("session")) kv.decodeString("session").toString() else ""
    }

    fun setVisitorLogin(visitorLogin: Boolean) {
        kv.encode("visitor_login", visitorLogin)
    }
}
