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
    fun showDeleteDialog(activity: androidx.fragment.app.FragmentActivity) =
        DeleteAssistantDialog.newInstance().show(activity.supportFragmentManager, "delete_assistant")

    fun showAddAssistant(activity: androidx.fragment.app.FragmentActivity) =
        AddAssistantDialog.newInstance().show(activity.supportFragmentManager, "add_assistant")

    /** The backend refused the assistant list: the same offer to pay as in an assistant chat. */
    fun onResponseCodeMinusThree(activity: androidx.fragment.app.FragmentActivity) = showPayDialog(activity)

    // Creation

    // Purchases

    // Settings and account
}
