// Stands in for the app's backend (the HTTP API, its pages and its WebSockets), so the
// app and its tests can run against a real server on this machine. Built on OkHttp's
// MockWebServer with a Dispatcher that does real work on state it keeps in memory.
//
// Convention (the same as app.auth2.AuthApi): every call is POST /api/<methodName>, form-url-encoded,
// field names = the Kotlin parameter names; the session token comes in header "token"; every reply
// is HTTP 200 with {"code","msg","ret_data"}: code 1 = success, -2 = unknown or expired token,
// -3 = the backend refuses the account (User.refused).
//
// Run: mvn -q -B compile exec:java -Dexec.mainClass=standin.StandInServerKt -Dexec.arguments=12345
// then start the app with -Dgpt.server=<the printed URL>.
package standin

import com.evsavex.gpt.logic.model.CheckAppBean
import com.evsavex.gpt.logic.model.InitBean
import com.evsavex.gpt.logic.model.LoginBean
import com.evsavex.gpt.logic.model.MessageBean
import com.evsavex.gpt.logic.model.UserBean
import com.google.gson.GsonBuilder
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import java.net.InetAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.UUID

class StandInServer {

    class User(val id: Int, var username: String, var email: String = "", var password: String = "") {
        var phone = ""
        var points = 0
        /** Epoch seconds; a time in the future makes the user a VIP. */
        var pkgExpireTime = 0L
        val isVip get() = pkgExpireTime > System.currentTimeMillis() / 1000
        /** The backend refuses this account (code -3): it can't log in or read its info. */
        var refused = false
    }

    /** One API call: its form fields (and query parameters), its token and that token's user. */
    class Call(val fields: Map<String, String>, val token: String, val user: User?) {
        fun field(name: String) = fields[name] ?: ""
    }

    class Reply(val code: Int, val msg: String, val ret_data: Any?)

    class Event(val type: String, val username: String, val uid: String, val data: String)

    private val server = MockWebServer()
    val gson = GsonBuilder().serializeNulls().create()
    val random = SecureRandom()

    val users = mutableListOf<User>()
    private var lastId = 0
    val tokens = mutableMapOf<String, User>()
    /** Issued verify codes by "email|type". */
    private val codes = mutableMapOf<String, String>()

    /** What checkApp offers; url "" = no update. Tests set it to offer one. */
    @Volatile var update = CheckAppBean()

    /** InitBean.app_comment_status. */
    @Volatile var commentStatus = 1

    /** InitBean.contact_service: the address that Settings' "E-mail us" writes to. */
    val contactService = "service@chatapi.example"

    /** The init data that fetchInit answers. */
    fun initData() = InitBean("$url/page/privacy", "$url/page/protocol", "1.0", contactService, commentStatus)

    /** The event log that submit writes. */
    val events: MutableList<Event> = java.util.Collections.synchronizedList(mutableListOf())

    /** Web pages under /page/<name>, as HTML. */
    val pages = mutableMapOf(
        "privacy" to "<html><body><h1>Privacy policy</h1></body></html>",
        "protocol" to "<html><body><h1>User agreement</h1></body></html>",
    )

    /** Downloads under /file/<name> (an update's APK), sent with their Content-Length. */
    val files = mutableMapOf<String, ByteArray>()

    /** Each endpoint file's own state on this server, by name. */
    private val parts = mutableMapOf<String, Any>()

    /** The state named [name] on this server, made by [make] on first use. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> part(name: String, make: () -> T): T = synchronized(parts) { parts.getOrPut(name, make) as T }

    /** API calls by method name (POST /api/<name>); each endpoint file adds its own. */
    val handlers = mutableMapOf<String, (Call) -> Reply>()

    /** WebSocket paths (e.g. "/gpt/pingv3"): each upgrade gets the listener made for it. */
    val sockets = mutableMapOf<String, (RecordedRequest) -> WebSocketListener>()

    val url: String get() = server.url("/").toString().trimEnd('/')

    fun codeFor(email: String, type: String = "reg"): String? = synchronized(this) { codes["$email|$type"] }

    fun userByToken(token: String): User? = synchronized(this) { tokens[token] }

    /** An account with a password, as if registered earlier. */
    fun addAccount(email: String, password: String): User = synchronized(this) {
        newUser(email).also { it.password = password }
    }

    fun start(port: Int = 0) {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = this@StandInServer.dispatch(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
    }

    fun shutdown() = server.shutdown()

    private fun dispatch(request: RecordedRequest): MockResponse {
        val url = request.requestUrl!!
        val path = url.encodedPath
        sockets[path]?.let { return MockResponse().withWebSocketUpgrade(it(request)) }
        if (path.startsWith("/page/")) {
            val page = pages[path.removePrefix("/page/")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page)
        }
        if (path.startsWith("/file/")) {
            val file = files[path.removePrefix("/file/")] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                .setBody(okio.Buffer().write(file))
        }
        val handler = handlers[path.removePrefix("/api/")]
        if (!path.startsWith("/api/") || handler == null) return MockResponse().setResponseCode(404)
        val fields = mutableMapOf<String, String>()
        url.queryParameterNames.forEach { fields[it] = url.queryParameter(it) ?: "" }
        request.body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
            val pair = it.split('=', limit = 2)
            fields[decode(pair[0])] = decode(pair.getOrElse(1) { "" })
        }
        val token = request.getHeader("token") ?: ""
        val reply = synchronized(this) { handler(Call(fields, token, tokens[token])) }
        return MockResponse().setHeader("Content-Type", "application/json; charset=utf-8")
            .setBody(gson.toJson(reply))
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    fun ok(data: Any? = null) = Reply(1, "ok", data)

    fun fail(msg: String) = Reply(0, msg, null)

    val expired = Reply(-2, "Please log in again", null)

    val refused = Reply(-3, "This account has been disabled", null)

    /** The reply for the caller's account, or -2 for no account and -3 for a refused one. */
    fun signedIn(call: Call, reply: (User) -> Reply) = when {
        call.user == null -> expired
        call.user.refused -> refused
        else -> reply(call.user)
    }

    fun newUser(email: String = ""): User {
        val user = User(++lastId, "", email)
        user.username = email.ifEmpty { "guest${user.id}" }
        users.add(user)
        return user
    }

    private fun login(user: User): LoginBean {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user
        return LoginBean(user.id.toString(), token, user.username, "0")
    }

    fun account(email: String) = users.firstOrNull { email.isNotEmpty() && it.email == email }

    /** Takes the code issued for email and type if it matches, so each code works once. */
    private fun useCode(email: String, type: String, code: String): Boolean =
        code.isNotEmpty() && codes["$email|$type"] == code && codes.remove("$email|$type") != null

    init {
        handlers["fetchInit"] = {
            ok(initData())
        }
        handlers["renewSession"] = { ok(login(newUser())) }
        handlers["refreshToken"] = { call ->
            signedIn(call) { user ->
                tokens.remove(call.token)
                ok(login(user))
            }
        }
        handlers["register"] = { call ->
            // The app logs in with an account and password as register(email, "", "2", password).
            val user = account(call.field("email"))
            if (user == null || user.password.isEmpty() || user.password != call.field("password")) {
                fail("Wrong account or password")
            } else if (user.refused) refused else ok(login(user))
        }
        handlers["sendVerifyCode"] = { call ->
            val email = call.field("email")
            val type = call.field("type")
            when {
                !email.contains('@') -> fail("Enter a valid e-mail address")
                type == "reg" && account(email) != null -> fail("This account already exists")
                type == "forget_pass" && account(email) == null -> fail("No such account")
                else -> {
                    codes["$email|$type"] = String.format("%06d", random.nextInt(1_000_000))
                    ok()
                }
            }
        }
        handlers["loginWithCode"] = { call ->
            val email = call.field("email")
            when {
                email.isEmpty() || call.field("password").isEmpty() -> fail("Enter an account and a password")
                account(email) != null -> fail("This account already exists")
                !useCode(email, "reg", call.field("code")) -> fail("Wrong verify code")
                else -> ok(login(newUser(email).also { it.password = call.field("password") }))
            }
        }
        handlers["changePassword"] = { call ->
            val user = account(call.field("email"))
            when {
                user == null -> fail("No such account")
                call.field("password").isEmpty() -> fail("Enter a password")
                call.field("password") != call.field("confirm_password") -> fail("The passwords differ")
                !useCode(user.email, "forget_pass", call.field("code")) -> fail("Wrong verify code")
                else -> {
                    user.password = call.field("password")
                    ok()
                }
            }
        }
        handlers["loginWithPassword"] = { call ->
            // Binds an e-mail and a password to the calling (guest) account.
            val user = call.user
            val email = call.field("email")
            when {
                user == null -> expired
                account(email).let { it != null && it != user } -> fail("This account already exists")
                !useCode(email, "bind_phone", call.field("code")) -> fail("Wrong verify code")
                else -> {
                    user.email = email
                    user.password = call.field("password")
                    ok()
                }
            }
        }
        handlers["getUserInfo"] = { call ->
            signedIn(call) { ok(UserBean(it.email, it.id, it.phone, it.points, it.username, it.pkgExpireTime)) }
        }
        handlers["logout"] = { call ->
            // Cancels the account: the user and all its tokens go. A refused account can't.
            signedIn(call) { user ->
                users.remove(user)
                tokens.values.removeAll { it == user }
                ok()
            }
        }
        handlers["checkApp"] = { ok(update) }
        handlers["submit"] = { call ->
            events.add(Event(call.field("type"), call.field("username"), call.field("uid"), call.field("data")))
            ok()
        }
        // Each part of the app adds its endpoints and sockets from its own file.
        addMainEndpoints()
        addChatEndpoints()
        addCreationEndpoints()
        addPurchaseEndpoints()
        addSettingsEndpoints()
    }
}

/** Sends one answer frame, a MessageBean, on one of the app's sockets. */
internal fun StandInServer.sendFrame(webSocket: WebSocket, key: String, isBegin: Int, isEnd: Int, text: String, code: Int = 1) =
    webSocket.send(gson.toJson(MessageBean(isBegin, isEnd, key, text, code)))

/** Streams an answer as the model would: a begin frame, then a frame a chunk, the last one marked as the end. */
internal fun StandInServer.stream(webSocket: WebSocket, key: String, chunks: List<String>) {
    sendFrame(webSocket, key, 1, 0, "")
    chunks.forEachIndexed { i, chunk -> sendFrame(webSocket, key, 0, if (i == chunks.lastIndex) 1 else 0, chunk) }
}

/** Starts the stand-in on the port given as the first argument (default: any free one). */
fun main(args: Array<String>) {
    val server = StandInServer()
    server.start(args.firstOrNull()?.toInt() ?: 0)
    println(server.url)
    Thread.currentThread().join()
}
