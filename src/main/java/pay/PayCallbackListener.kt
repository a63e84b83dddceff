package pay

/**
 * What a payment reports to the screen that started it: a paid result refreshes the user, any
 * other result shows its message. PayManager knows it as [PayResultListener].
 */
interface PayCallbackListener {
    fun showMessage(msg: String)

    fun refresh()

    fun onPaySuccess() = refresh()

    fun onPayFailed(msg: String) = showMessage(msg)
}

typealias PayResultListener = PayCallbackListener
