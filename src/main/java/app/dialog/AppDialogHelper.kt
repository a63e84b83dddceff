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
    fun showAgreementDialog(activity: androidx.fragment.app.FragmentActivity) =
        AgreementDialog().show(activity.supportFragmentManager, "agreement")

    fun showTokenExpiredDialog(activity: androidx.fragment.app.FragmentActivity) =
        NoticeDialog.tokenExpired().show(activity.supportFragmentManager, "token_expired")

    fun showDialog(activity: androidx.fragment.app.FragmentActivity) =
        NoticeDialog.refused().show(activity.supportFragmentManager, "refused")

    fun showFailureDialog(activity: androidx.fragment.app.FragmentActivity) =
        NoticeDialog.failure().show(activity.supportFragmentManager, "failure")

    fun showLoginDialog(activity: androidx.fragment.app.FragmentActivity) =
        LoginPromptDialog.newInstance().show(activity.supportFragmentManager, "login")

    // Main screen, search, mine, web pages and the update

    // Chat and assistants

    // Creation

    // Purchases

    // Settings and account
}
