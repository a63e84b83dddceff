// Part of the backend's stand-in (see StandInServer.kt): creation: the ping_project socket and rating.
//
// The socket takes one JSON frame per request, a CreationCommitBean (template_id, title, keyword, desc,
// tone, lang, word_num), and answers with MessageBean frames: a begin frame, text frames, and an end
// frame. A plain stand-in for the AI model writes the text from the form itself. A user without VIP
// gets code -3, an unknown token -2; a generation that fails (CreationState.failures) gets code -4.
package standin

import com.evsavex.gpt.logic.model.CreationCommitBean
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/** The creation part's state on one server. */
class CreationState {
    /** Ratings by (user id, template id): 1 or -1. */
    val ratings = mutableMapOf<Pair<Int, Int>, Int>()
    /** How many of the coming generations fail with -4 (the model timing out); tests set it. */
    @Volatile var failures = 0
}

val StandInServer.creation: CreationState get() = part("creation") { CreationState() }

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
                fun refuse(code: Int) = sendFrame(webSocket, "creation", 0, 0, "", code)
                when {
                    user == null -> refuse(-2)
                    !user.isVip -> refuse(-3)
                    commit == null || synchronized(creation) { (creation.failures > 0).also { if (it) creation.failures-- } } -> refuse(-4)
                    else -> {
                        val chunks = creationText(commit).chunked(8).map { it.joinToString(" ") }
                        stream(webSocket, "creation", chunks.mapIndexed { i, chunk -> if (i == 0) chunk else " $chunk" })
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
