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

    // Settings and account
    /** The contact group's e-mail entry: a mail to the service address of the init data. */
    fun openSettingsEntry(activity: android.app.Activity) {
        val address = app.store.LocalStore.appInit.contact_service
        val intent = android.content.Intent(android.content.Intent.ACTION_SENDTO, android.net.Uri.parse("mailto:$address"))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        else com.blankj.utilcode.util.ToastUtils.showShort(address)
    }

    fun showCancelSuccess(activity: androidx.fragment.app.FragmentActivity) =
        AccountCancelDialog.newInstance(true).show(activity.supportFragmentManager, "cancel_success")

    fun showAccountError(activity: androidx.fragment.app.FragmentActivity) =
        AccountCancelDialog.newInstance(false).show(activity.supportFragmentManager, "account_error")
}
