package request

/**
 * A call the server refused, with its code and msg, or one that never got an answer (code -1,
 * msg = the transport error's message). Screens read the message under several names.
 */
class RequestException(val code: Int?, val msg: String?) : Exception(msg) {
    val errorMsg get() = msg
    val errorMessage get() = msg

    fun message() = msg

    fun errorMessage() = msg
}
