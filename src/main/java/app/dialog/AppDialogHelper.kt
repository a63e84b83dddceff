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
    /** The language or tone picker of a creation form; its choice comes back on event_condition_lang/tone. */
    fun showConditionDialog(activity: androidx.fragment.app.FragmentActivity, title: String, type: String, content: String) =
        ConditionSelectDialog.newInstance(title, type, content).show(activity.supportFragmentManager, "condition")

    /** Asks before a saved creation is deleted; yes posts event_record_delete. */
    fun showDeleteRecordDialog(activity: androidx.fragment.app.FragmentActivity) =
        RecordDeleteDialog.newInstance().show(activity.supportFragmentManager, "record_delete")

    /** A generation failed or timed out: close or retry, posted on event_creation_result_timeout. */
    fun showErrorDialog(activity: androidx.fragment.app.FragmentActivity) =
        CreationResultTimeoutDialog.newInstance().show(activity.supportFragmentManager, "creation_timeout")

    // Purchases

    // Settings and account
}
