package app.dialog

/**
 * Opens the app's dialogs and a few shared pages; the screens call it directly or through
 * [instance].
 */
object AppDialogHelper {
    val instance get() = this

    // Extra and argument keys shared by the screens and their dialogs.
    fun typeKey() = "type"
    fun titleKey() = "title"
    fun contentKey() = "content"
    fun getFromRecordKey() = "from_record"

    // Start and login

    // Main screen, search, mine, web pages and the update

    // Chat and assistants

    // Creation

    // Purchases
    // Each asks the user, whom the backend refused (-3), to buy a VIP package.
    fun showPayDialog(activity: androidx.fragment.app.FragmentActivity) = showBuyPrompt(activity)

    fun showRechargeDialog(activity: androidx.fragment.app.FragmentActivity) = showBuyPrompt(activity)

    fun showUpgradeDialog(activity: androidx.fragment.app.FragmentActivity) = showBuyPrompt(activity)

    private fun showBuyPrompt(activity: androidx.fragment.app.FragmentActivity) =
        BuyPromptDialog.newInstance().show(activity.supportFragmentManager, "buy_prompt")

    // Settings and account
}
