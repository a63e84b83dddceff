package app.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import app.avatar.UpdateDialogFragment
import app.store.LocalStore
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.logic.model.CheckAppBean
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.ui.web.activity.UrlWebActivity

/** Opens the app's dialogs and a few shared pages. */
object AppDialogHelper {
    // Extra and argument keys shared by the screens and their dialogs.
    fun typeKey() = "type"
    fun titleKey() = "title"
    fun contentKey() = "content"
    fun getFromRecordKey() = "from_record"

    // Start and login
    fun showAgreementDialog(activity: FragmentActivity) =
        AgreementDialog().show(activity.supportFragmentManager, "agreement")

    fun showTokenExpiredDialog(activity: FragmentActivity) =
        NoticeDialog.tokenExpired().show(activity.supportFragmentManager, "token_expired")

    /** The -3 answer: the backend refuses the account. */
    fun showRefusedDialog(activity: FragmentActivity) =
        NoticeDialog.refused().show(activity.supportFragmentManager, "refused")

    fun showFailureDialog(activity: FragmentActivity) =
        NoticeDialog.failure().show(activity.supportFragmentManager, "failure")

    fun showLoginDialog(activity: FragmentActivity) =
        LoginPromptDialog.newInstance().show(activity.supportFragmentManager, "login")

    // Main screen, search, mine, web pages and the update
    fun showUpdateDialog(activity: FragmentActivity, bean: CheckAppBean) =
        UpdateDialogFragment.newInstance(bean).show(activity.supportFragmentManager, "update")

    fun openWeb(activity: Activity, web: WebBean) = UrlWebActivity.start(activity, web)

    // Chat and assistants
    fun showDeleteDialog(activity: FragmentActivity) =
        DeleteAssistantDialog.newInstance().show(activity.supportFragmentManager, "delete_assistant")

    fun showAddAssistant(activity: FragmentActivity) =
        AddAssistantDialog.newInstance().show(activity.supportFragmentManager, "add_assistant")

    // Creation
    /** The language or tone picker of a creation form; its choice comes back on event_condition_lang/tone. */
    fun showConditionDialog(activity: FragmentActivity, title: String, type: String, content: String) =
        ConditionSelectDialog.newInstance(title, type, content).show(activity.supportFragmentManager, "condition")

    /** Asks before a saved creation is deleted; yes posts event_record_delete. */
    fun showDeleteRecordDialog(activity: FragmentActivity) =
        RecordDeleteDialog.newInstance().show(activity.supportFragmentManager, "record_delete")

    /** A generation failed or timed out: close or retry, posted on event_creation_result_timeout. */
    fun showErrorDialog(activity: FragmentActivity) =
        CreationResultTimeoutDialog.newInstance().show(activity.supportFragmentManager, "creation_timeout")

    // Purchases
    // Asks the user, whom the backend refused (-3), to buy a VIP package.
    fun showPayDialog(activity: FragmentActivity) =
        BuyPromptDialog.newInstance().show(activity.supportFragmentManager, "buy_prompt")

    // Settings and account
    /** The contact group's e-mail entry: a mail to the service address of the init data. */
    fun openSettingsEntry(activity: Activity) {
        val address = LocalStore.appInit.contact_service
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
        else ToastUtils.showShort(address)
    }

    fun showCancelSuccess(activity: FragmentActivity) =
        AccountCancelDialog.newInstance(true).show(activity.supportFragmentManager, "cancel_success")

    fun showAccountError(activity: FragmentActivity) =
        AccountCancelDialog.newInstance(false).show(activity.supportFragmentManager, "account_error")
}
