// Part of the backend's stand-in (see StandInServer.kt): settings and account: feedback.
// (Binding an e-mail, loginWithPassword, and cancelling the account, logout, are in StandInServer.)
package standin

/** One feedback message, with the contact it was left under and its sender. */
class Feedback(val uid: Int, val content: String, val contact: String)

/** The feedback received, oldest first. */
val StandInServer.feedback: MutableList<Feedback>
    get() = part("feedback") { java.util.Collections.synchronizedList(mutableListOf()) }

internal fun StandInServer.addSettingsEndpoints() {
    handlers["submitFeedback"] = { call ->
        val user = call.user
        when {
            user == null -> expired
            call.field("content").isBlank() -> fail("Please write your feedback")
            else -> {
                feedback.add(Feedback(user.id, call.field("content"), call.field("contact")))
                ok()
            }
        }
    }
}
