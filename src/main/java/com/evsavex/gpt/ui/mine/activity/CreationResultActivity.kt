/*
 * Shows one creation's text and lets the user rate, copy or edit it; when opened with the form
 * flag, it also streams a newly generated text into the same view. initData reads the result, the
 * commit and the flag from the intent, registers the activity as the chat socket listener, and
 * sends the commit as JSON on the "creation" socket. Replies arrive in onMessage, which builds the
 * text in receiveContent and, on the last chunk, saves a new CreationResultBean and makes it the
 * current creationResult. Two bus events can resend the commit or close the screen. Ratings go
 * through AppViewModel, and its result flow is collected to disable the rating icons.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.CreationCommitBean
import com.evsavex.gpt.logic.model.CreationResultBean
import com.evsavex.gpt.logic.model.MessageBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.ChatSocketManager
import app.common.launchInLifecycleScope
import app.databinding.StringItemBinding
import app.dialog.AppDialogHelper
import app.socket.SocketListener
import app.websocket.WebSocketManager
import app.store.LocalStore
import app.auth.AppViewModel

class CreationResultActivity : BaseActivity<StringItemBinding>(R.layout.activity_creation_result),
    SocketListener {

    private val viewModel by viewModels<AppViewModel>()
    /**
     * Set from the intent in initData; it decides whether the commit is sent, whether the praise
     * area shows and what the edit button does.
     */
    private var fromForm: Boolean = false
    private lateinit var creationResult: CreationResultBean
    private lateinit var creationCommit: CreationCommitBean
    /**
     * Assigned by a begin message in onMessage; later chunks append to it.
     */
    private lateinit var receiveContent: String

    companion object {
        /**
         * All three values travel as intent extras; the flag's key comes from
         * AppDialogHelper.getFromRecordKey(), the same key initData reads back.
         */
        fun start(
            context: Context,
            result: CreationResultBean,
            commit: CreationCommitBean,
            fromForm: Boolean
        ) {
            val intent = Intent(context, CreationResultActivity::class.java)
            intent.putExtra("result", result)
            intent.putExtra("creation_commit", commit)
            intent.putExtra(AppDialogHelper.getFromRecordKey(), fromForm)
            context.startActivity(intent)
        }
    }

    override fun initData() {
        fromForm = intent.getBooleanExtra(AppDialogHelper.getFromRecordKey(), false)
        // start always puts both extras; if either is missing, the null result of
        // getSerializableExtra makes the cast to a non-null type throw.
        creationResult = intent.getSerializableExtra("result") as CreationResultBean
        creationCommit = intent.getSerializableExtra("creation_commit") as CreationCommitBean
        // Registering here is what routes socket text to onMessage and onClose below.
        ChatSocketManager.setListener(this)
        if (fromForm) {
            // A new generation (the flag is true here) sends the commit on the "creation" socket,
            // if it is connected.
            if (WebSocketManager.get("creation").isConnected) {
                WebSocketManager.get("creation")
                    .send(GsonUtils.toJson(creationCommit))
            }
        }
        // The praise area is shown only when the flag is true.
        binding.clCreationPraise.visibility = if (fromForm) View.VISIBLE else View.GONE

        // true sends the commit again (a retry), the same as on open; false closes the screen.
        LiveEventBus.get<Boolean>("event_creation_result_timeout").observe(this) {
            if (it) {
                if (WebSocketManager.get("creation").isConnected) {
                    WebSocketManager.get("creation")
                        .send(GsonUtils.toJson(creationCommit))
                }
            } else {
                finishTransition()
            }
        }
        // Shows the stored content first; onMessage replaces it as new text streams in.
        binding.setTitle(creationResult.content)

        // Handled the same way as the timeout event: true sends the commit again, false closes.
        LiveEventBus.get<Boolean>("event_pay_success").observe(this) {
            if (it) {
                if (WebSocketManager.get("creation").isConnected) {
                    WebSocketManager.get("creation")
                        .send(GsonUtils.toJson(creationCommit))
                }
            } else {
                finishTransition()
            }
        }

        collectRatingResult()
    }

    override fun initView() {
        // Pushes the title bar down by the status bar height so it is not drawn under it.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.itemLayout.titleBar)
        binding.itemLayout.tvTitle.text = getString(R.string.tv_creation_result_title)
        binding.itemLayout.ivTitleBack.visibility = View.VISIBLE
        binding.itemLayout.ivTitleBack.setOnClickListener(clickListener)
        binding.textView.setOnClickListener(clickListener)
        binding.actionButton.setOnClickListener(clickListener)
        binding.iconFirst.setOnClickListener(clickListener)
        binding.iconSecond.setOnClickListener(clickListener)

    }

    private fun collectRatingResult() {
        launchInLifecycleScope {
            // These are fixed values: showLoading is false, so the Start and Completion branches
            // change nothing, and failures always raise a toast.
            val showLoading = false
            val loadingText = "Loading..."
            val showErrorToast = true
            viewModel.getRateResult()
                .collect { response ->
                    when (response) {
                        is StartResponse -> {
                            if (showLoading) {
                                APP.eventViewModel.showLoading(loadingText)
                            }
                        }

                        is SuccessResponse -> {
                            // A successful rating disables both icons so the creation cannot be
                            // rated again from this screen.
                            binding.iconFirst.isEnabled = false
                            binding.iconSecond.isEnabled = false
                        }

                        is EmptyResponse -> {
                            // An empty reply disables the icons just as a success does.
                            binding.iconFirst.isEnabled = false
                            binding.iconSecond.isEnabled = false
                        }

                        is FailureResponse -> {
                            val msg = response.msg
                            if (msg != null) {
                                APP.eventViewModel.dismissLoading(msg)
                            }
                            if (showErrorToast) {
                                APP.eventViewModel.showToast(response.exception.errorMessage)
                            }
                            val code = response.code
                            if (code == -2) {
                                // Login is no longer valid: clear it and go to the login screen
                                LocalStore.clearAll()
                                LoginActivity.start(ActivityUtils.getTopActivity())
                            } else if (code == -3) {
                                val activity = ActivityUtils.getTopActivity()
                                AppDialogHelper.showTokenExpiredDialog(activity as FragmentActivity)
                            }
                        }

                        is CompletionResponse -> {
                            if (showLoading) {
                                APP.eventViewModel.dismissLoading(loadingText)
                            }
                        }

                        else -> {}
                    }
                }
        }
    }

    private fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_title_back -> {
                finishTransition()
            }

            R.id.iv_result_praise -> {
                // The icon is marked selected at once, before the rating reply arrives; "1" is a
                // thumbs up and "-1" a thumbs down, both for this creation's id.
                binding.iconFirst.isSelected = true
                viewModel.rateCreation(creationResult.id.toString(), "1")
            }


            R.id.iv_result_step -> {
                binding.iconSecond.isSelected = true
                viewModel.rateCreation(creationResult.id.toString(), "-1")
            }

            R.id.tv_result_edit -> {
                // Opened from the form, the button just closes back to it; otherwise it opens the
                // commit screen for this creation in "edit" mode.
                if (fromForm) {
                    finishTransition()
                } else {
                    CreationCommitActivity.start(
                        ActivityUtils.getTopActivity(),
                        creationResult.id,
                        creationResult.name,
                        creationResult.component,
                        "edit"
                    )
                }
            }

            R.id.tv_result_copy -> {
                // After the last chunk, creationResult holds the streamed text, so that text is
                // what gets copied.
                ClipboardUtils.copyText(creationResult.content)
                ToastUtils.showLong(getString(R.string.tv_creation_result_cpoy))
            }
        }
    }

    /**
     * Every clickable view in initView shares this listener, so onViewClicked decides by view id.
     */
    private val clickListener = View.OnClickListener { onViewClicked(it) }

    override fun onMessage(txt: String) {
        val messageBean = GsonUtils.fromJson(txt, MessageBean::class.java)
        // Code 1 carries a text chunk; is_begin and is_end mark the first and last chunk of one
        // generation.
        if (messageBean.code == 1) {
            if (messageBean.is_begin == 1) {
                // A begin chunk that is just "\n" starts the buffer empty instead. For example,
                // begin "Hi", then " there", then "!" with is_end 1 gives "Hi there!".
                receiveContent = if (messageBean.text != "\n")  messageBean.text  else  ""
                binding.setTitle(receiveContent)
            }
            // A begin message that is also the end goes on here too, so its text is saved.
            if (messageBean.is_begin != 1 || messageBean.is_end == 1) {
                if (messageBean.is_begin != 1) receiveContent += messageBean.text
                // Leading newlines are dropped; while the buffer is still empty, a chunk that is
                // not the last is neither shown nor saved.
                receiveContent = receiveContent.trimStart('\n')
                // For example, begin "\n" leaves the buffer empty; a next chunk "\nAbc" that is
                // not the last becomes "Abc" after trimming and is shown.
                if (receiveContent.isEmpty() && messageBean.is_end != 1) return
                binding.setTitle(receiveContent)
                if (messageBean.is_end==1){
                    // The saved copy keeps the id, name, title and component of the original, with
                    // the streamed text and the current time in milliseconds.
                    val creationResultBean = CreationResultBean(
                        id = creationResult.id,
                        name = creationResult.name,
                        content = receiveContent, //创作结果
                        title = creationResult.title, //创作结果标题
                        time = TimeUtils.getNowMills(),
                        component = creationResult.component
                    )
                    LocalStore.saveCreationResult(creationResultBean)
                    // Copy and edit act on the finished text from here on.
                    creationResult = creationResultBean
                }
            }

        } else if (messageBean.code == -3) {
            // -3: the user has no VIP. The pay dialog leads to BuyActivity, whose event_pay_success
            // sends the commit again (see initData). The top activity must be a FragmentActivity.
            val activity = ActivityUtils.getTopActivity()
            AppDialogHelper.showPayDialog(activity as FragmentActivity)

        } else if (messageBean.code == -4) { //-4 生成失败
            // The error dialog is anchored to this activity, not to the top activity.
            AppDialogHelper.showErrorDialog(this)
        }
    }

    /**
     * Closing the socket needs no action on this screen.
     */
    override fun onClose() {}
}
