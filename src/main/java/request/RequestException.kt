package request

/**
 * A call the server refused, with its code and msg, or one that never got an answer (code -1,
 * msg = the transport error's message). Screens read the message as errorMessage.
 */
class RequestException(val code: Int?, val msg: String?) : Exception(msg) {
    val errorMessage get() = msg
}
