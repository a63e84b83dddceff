// Part of the backend's stand-in (see StandInServer.kt): creation: the ping_project socket and rating.
//
// The socket takes one JSON frame per request, a CreationCommitBean (template_id, title, keyword, desc,
// tone, lang, word_num), and answers with MessageBean frames: a begin frame, text frames, and an end
// frame. A plain stand-in for the AI model writes the text from the form itself. A user without VIP
// gets code -3, an unknown token -2; a generation that fails (CreationState.failures) gets code -4.
package standin

import com.evsavex.gpt.logic.model.CreationCommitBean
import com.evsavex.gpt.logic.model.MessageBean
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** The creation part's state on one server. */
class CreationState {
    /** Ratings by (user id, template id): 1 or -1. */
    val ratings = mutableMapOf<Pair<Int, Int>, Int>()
    /** How many of the coming generations fail with -4 (the model timing out); tests set it. */
    @Volatile var failures = 0
}

private val creationStates = java.util.Collections.synchronizedMap(java.util.WeakHashMap<StandInServer, CreationState>())

val StandInServer.creation: CreationState get() = creationStates.getOrPut(this) { CreationState() }

/** The words of the text that the stand-in's "model" writes for [commit], about word_num of them. */
internal fun creationText(commit: CreationCommitBean): List<String> {
    val keywords = commit.keyword.split(',', '，', ' ').filter { it.isNotBlank() }.ifEmpty { listOf(commit.title) }
    val about = commit.title.ifBlank { keywords.first() }
    val opening = "$about: a ${commit.tone.ifBlank { "plain" }} text in ${commit.lang.ifBlank { "the default language" }}" +
        " about ${keywords.joinToString(", ")}." + if (commit.desc.isBlank()) "" else " ${commit.desc.trim()}"
    val words = opening.split(' ').filter { it.isNotEmpty() }.toMutableList()
    val target = if (commit.word_num > 0) commit.word_num else 50
    var n = 0
    while (words.size < target) {
        val keyword = keywords[n % keywords.size]
        words += "Point ${++n}: $keyword matters to $about.".split(' ')
    }
    return words.take(maxOf(target, 1))
}

internal fun StandInServer.addCreationEndpoints() {
    sockets["/gpt/ping_project"] = { request ->
        val token = request.requestUrl?.queryParameter("token") ?: ""
        object : WebSocketListener() {
            // Answers the app's close, so the connection ends at once.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val user = userByToken(token)
                val commit = runCatching { gson.fromJson(text, CreationCommitBean::class.java) }.getOrNull()
                fun send(isBegin: Int, isEnd: Int, chunk: String, code: Int = 1) =
                    webSocket.send(gson.toJson(MessageBean(isBegin, isEnd, "creation", chunk, code)))
                when {
                    user == null -> send(0, 0, "", -2)
                    user.pkgExpireTime <= System.currentTimeMillis() / 1000 -> send(0, 0, "", -3)
                    commit == null || synchronized(creation) { (creation.failures > 0).also { if (it) creation.failures-- } } -> send(0, 0, "", -4)
                    else -> {
                        send(1, 0, "")
                        val chunks = creationText(commit).chunked(8).map { it.joinToString(" ") }
                        chunks.forEachIndexed { i, chunk ->
                            send(0, if (i == chunks.lastIndex) 1 else 0, if (i == 0) chunk else " $chunk")
                        }
                    }
                }
            }
        }
    }

    handlers["favoriteWork"] = { call ->
        // Rates a template: type "1" (good) or "-1" (bad), once per user and template.
        val user = call.user
        val id = call.field("id").toIntOrNull()
        val type = call.field("type")
        when {
            user == null -> expired
            id == null || type !in listOf("1", "-1") -> fail("Wrong rating")
            creation.ratings.putIfAbsent(user.id to id, type.toInt()) != null -> fail("Already rated")
            else -> ok()
        }
    }
}
