// Part of the backend's stand-in (see StandInServer.kt): chat: the pingv3 socket and the assistants.
//
// pingv3 (/gpt/pingv3?platform=chatmars&token=<token>) takes {"key","question","token","human_id"}
// and answers with a begin frame, text frames and an end frame ({"is_begin","is_end","key","text",
// "code"}). human_id 0 is the main chat, which a guest (no account) may not use; any other is an
// assistant's id, whose chat needs VIP. Both refusals are code -3; an unknown token is -3 too. A
// connection whose session the server dropped (dropChatSessions) gets -4, so the app reconnects.
package standin

import com.evsavex.gpt.logic.model.AssistantBean
import com.google.gson.JsonObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import java.util.Collections

/** The chat part's state on one server. */
class ChatBackend {
    /** The assistants: uid 0 = everyone's, else the user who made it. */
    val assistants = mutableListOf(
        assistant(1, 0, "Writer", "Turns a few notes into a tidy paragraph",
            "Can you write about autumn?", "Give me your notes and I will write them out."),
        assistant(2, 0, "Translator", "Puts your text into another language",
            "How do I say good morning?", "Tell me the text and the language you want."),
        assistant(3, 0, "Tutor", "Explains a subject step by step",
            "What is a prime number?", "Ask me about any subject and I will explain it."),
    )
    var lastAssistantId = assistants.size

    /** Open pingv3 connections; one missing from here (dropped) is answered with -4. */
    val sessions: MutableSet<WebSocket> = Collections.synchronizedSet(mutableSetOf())

    /** Every question received, as "human_id|question". */
    val questions: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Drops the session of every open connection, as a server restart would. */
    fun dropChatSessions() = sessions.clear()
}

val StandInServer.chat: ChatBackend get() = part("chat") { ChatBackend() }

private fun assistant(id: Int, uid: Int, name: String, explain: String, question: String, answer: String) =
    AssistantBean(answer, "Chat", (System.currentTimeMillis() / 1000).toInt(), explain, "", id, name,
        if (uid > 0) 1 else 0, question, explain, 1, uid)

/**
 * The stand-in for the AI model: an answer worked out from the question alone (its words, their
 * count, the longest one), spoken as the assistant when there is one.
 */
fun answerTo(question: String, assistant: AssistantBean?): String {
    val words = question.split(Regex("\\W+")).filter { it.isNotEmpty() }
    val longest = words.maxByOrNull { it.length } ?: ""
    return buildString {
        if (assistant != null) append("${assistant.name} here (${assistant.explain.lowercase()}). ")
        append("You asked: \"${question.trim()}\". ")
        append("That is ${words.size} word${if (words.size == 1) "" else "s"}")
        if (longest.isNotEmpty()) append(", and the longest is \"$longest\"")
        append(". Backwards it reads: \"${question.trim().reversed()}\".")
    }
}

internal fun StandInServer.addChatEndpoints() {
    handlers["getAssistants"] = { call ->
        val user = call.user
        if (user == null) expired else ok(chat.assistants.filter { it.uid == 0 || it.uid == user.id })
    }
    handlers["submitWork"] = { call ->
        val user = call.user
        when {
            user == null -> expired
            call.field("name").isBlank() -> fail("Enter the assistant's name")
            call.field("explain").isBlank() -> fail("Describe the assistant")
            else -> {
                chat.assistants.add(assistant(++chat.lastAssistantId, user.id, call.field("name").trim(),
                    call.field("explain").trim(), "", ""))
                ok()
            }
        }
    }
    handlers["deleteWork"] = { call ->
        val user = call.user
        val assistant = chat.assistants.firstOrNull { it.id.toString() == call.field("id") }
        when {
            user == null -> expired
            assistant == null -> fail("No such assistant")
            assistant.uid != user.id -> fail("Only your own assistants can be deleted")
            else -> {
                chat.assistants.remove(assistant)
                ok()
            }
        }
    }
    sockets["/gpt/pingv3"] = { request ->
        val token = request.requestUrl?.queryParameter("token") ?: ""
        object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                chat.sessions.add(webSocket)
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val message = gson.fromJson(text, JsonObject::class.java)
                val question = message.get("question")?.asString ?: ""
                val humanId = message.get("human_id")?.asInt ?: 0
                chat.questions.add("$humanId|$question")
                val key = message.get("key")?.asString ?: ""
                val (assistant, refusal) = synchronized(this@addChatEndpoints) {
                    val user = userByToken(token)
                    val assistant = chat.assistants.firstOrNull { it.id == humanId }
                    assistant to when {
                        webSocket !in chat.sessions -> -4
                        user == null -> -3
                        humanId == 0 && user.email.isEmpty() -> -3
                        humanId != 0 && !user.isVip -> -3
                        humanId != 0 && (assistant == null || (assistant.uid != 0 && assistant.uid != user.id)) -> 0
                        else -> null
                    }
                }
                if (refusal != null) {
                    sendFrame(webSocket, key, 0, 0, "", refusal)
                    return
                }
                val answer = answerTo(question, assistant)
                // Streamed a few words a frame, as the model would.
                val chunks = Regex("(?:\\S+\\s*){1,3}").findAll(answer).map { it.value }.toList()
                stream(webSocket, key, chunks)
            }

            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                chat.sessions.remove(webSocket)
                webSocket.close(1000, null)
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                chat.sessions.remove(webSocket)
            }
        }
    }
}
