/*
 * Hosts one chat conversation with an assistant: it seeds two intro rows, appends stored history,
 * sends typed questions over the "assistant" web socket and streams the reply back into a single
 * list row. The shared messages list is the adapter's backing data, so every add or clear is
 * followed by an adapter refresh. Finished questions and replies are written to APP.messageDao and
 * read back by loadHistory the next time the chat opens. Deleting the assistant goes through
 * AppViewModel, and DeleteAssistantResponseCollector finishes the screen on success.
 */
package com.evsavex.gpt.ui.chat.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.AssistantBean
import com.evsavex.gpt.logic.model.Message
import com.evsavex.gpt.logic.model.MessageBean
import com.evsavex.gpt.logic.model.SendMessage
import com.evsavex.gpt.ui.main.adapter.ChatAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import app.common.ChatSocketManager
import app.common.ImageLoader
import app.common.MessageDiffCallback
import app.common.launchInLifecycleScope
import app.databinding.SearchBaseBinding
import app.dialog.AppDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.socket.SocketListener
import app.websocket.WebSocketManager
import app.store.LocalStore
import app.auth.AppViewModel

/**
 * Receives streamed reply chunks as the SocketListener registered in initData through
 * ChatSocketManager.setListener.
 */
class ChatActivity : BaseActivity<SearchBaseBinding>(R.layout.activity_chat), SocketListener {

    private lateinit var assistant: AssistantBean
    /**
     * Backing list handed to ChatAdapter, which shares this same instance; rows are only appended
     * or cleared, never reordered.
     */
    private val messages = mutableListOf<Message>()
    private lateinit var layoutManager: LinearLayoutManager
    private val viewModel by viewModels<AppViewModel>()
    private val adapter by lazy {
        ChatAdapter(messages).apply {
            this.animationEnable = true
            setDiffCallback(MessageDiffCallback())
        }
    }
    /**
     * Adapter position of the assistant row currently being streamed, captured when a begin chunk
     * appends the empty row.
     */
    private var replyIndex = 0
    /**
     * Accumulates the reply text across chunks and is reset to empty after the end chunk is shown
     * and saved.
     */
    private lateinit var receiveContent: String

    private val softInputListener = KeyboardUtils.OnSoftInputChangedListener { keyboardHeight ->
        //键盘弹出-滚动到底部
        if (keyboardHeight > 0) {
            scrollToBottom()
        }
    }

    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.iv_chat_send -> {
                val question = binding.searchEdit.text.toString()
                if (ObjectUtils.isEmpty(question)) {
                    ToastUtils.showLong(getString(R.string.tv_et_input_question))
                    return@OnClickListener
                }
                // Clears the input before sending so the question cannot be sent twice from the
                // same text.
                binding.searchEdit.text = Editable.Factory.getInstance().newEditable("")
                // styleType "2" marks a user row, matching the seeded question in initData;
                // assistant rows use "1".
                val item = Message(
                    marsId = assistant.id,
                    styleType = "2",
                    message = question,
                    avatar = "",
                    isVip = LocalStore.instance.getUser().isVip()
                )
                messages.add(item)
                adapter.setDiffNewData(messages)
                // The question is stored right away, whereas the reply is stored only when its end
                // chunk arrives.
                saveMessage(item)
                // Stays disabled while a reply streams; onMessage enables it again on the end
                // chunk or on code -3.
                binding.clearIcon.isEnabled = false
                scrollToBottom()
                // The answer is not returned here; it arrives in chunks through onMessage.
                WebSocketManager.get("assistant")
                    .send(
                        GsonUtils.toJson(
                            SendMessage("pop_search", question, LocalStore.instance.getSession(), assistant.id)
                        )
                    )

                //收起软键盘
                KeyboardUtils.hideSoftInput(this)
            }

            R.id.iv_title_back -> {
                finishTransition()
            }

            R.id.iv_title_right -> {
                // The delete-assistant option is offered only when uid > 0, so position 1 can only
                // be picked in that case.
                val options = if (assistant.uid > 0) arrayOf(
                    getString(R.string.tv_chat_delete_record),
                    getString(R.string.tv_chat_delete_assistant)
                ) else arrayOf(
                    getString(R.string.tv_chat_delete_record)
                )
                XPopup.Builder(this@ChatActivity).atView(binding.vTitle.ivTitleRight)
                    .hasShadowBg(false)
                    .asAttachList(options, null) { position, text ->
                        if (position == 0) {
                            // Deletes the stored rows in the background and clears the on-screen
                            // list, the intro rows included.
                            deleteChatMessage(assistant.id)
                            messages.clear()
                            adapter.setList(messages)
                            ToastUtils.showShort(getString(R.string.tv_chat_delete_record_success))
                        } else {
                            eventLogReport("click_assistant_delete", assistant.id.toString())
                            AppDialogHelper.showDeleteDialog(this@ChatActivity)
                        }
                    }.show()
            }
        }
    }

    override fun initView() {
        binding.vTitle.ivTitleBack.visibility = View.VISIBLE
        ImageLoader.loadResource(binding.vTitle.ivTitleRight, R.mipmap.ic_chat_top_right_more)
        binding.vTitle.ivTitleRight.visibility = View.VISIBLE
        binding.vTitle.ivTitleBack.setOnClickListener(clickListener)
        binding.vTitle.ivTitleRight.setOnClickListener(clickListener)
        binding.clearIcon.setOnClickListener(clickListener)
        KeyboardUtils.registerSoftInputChangedListener(this, softInputListener)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initData() {
        // Requires the "bean" extra that start() puts; the cast throws if it is missing or of
        // another type.
        assistant = intent.getSerializableExtra("bean") as AssistantBean
        binding.vTitle.tvTitle.text = assistant.name
        layoutManager = LinearLayoutManager(this@ChatActivity)
        binding.listView.layoutManager = layoutManager
        (binding.listView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.listView.adapter = adapter

        // Intro pair, never saved: for uid > 0 a greeting plus the assistant's desc, otherwise the
        // bean's own question and answer.
        messages.add(
            Message(
                marsId = assistant.id,
                styleType = "2",
                message = if (assistant.uid > 0) getString(R.string.tv_chat_holle) else assistant.question,
                avatar = assistant.head_img,
                isVip = LocalStore.instance.getUser().isVip(),
                isShow = false
            )
        )
        messages.add(
            Message(
                marsId = assistant.id,
                styleType = "1",
                message = if (assistant.uid > 0) assistant.desc else assistant.answer,
                avatar = assistant.head_img,
                isVip = LocalStore.instance.getUser().isVip(),
                isShow = false
            )
        )
        scrollToBottom()
        // Rebinds every row after a payment succeeds.
        LiveEventBus.get<Boolean>("event_pay_success").observe(this) {
            adapter.notifyDataSetChanged()
        }
        LiveEventBus.get<Boolean>("event_delete_assistant").observe(this) {
            if (it) {
                // The result arrives through deleteAssistantResult, collected in
                // collectDeleteResult(). On success that collector finishes this activity.
                viewModel.deleteAssistant(assistant.id.toString())
            }
        }
        ChatSocketManager.setListener(this)
        collectDeleteResult()
        // Runs after the intro rows are added, so history is appended below them.
        loadHistory()
    }

    fun collectDeleteResult() {
        // Collects deleteAssistantResult for the whole lifecycle. On success the collector also
        // shows the toast, posts the event and finishes this activity.
        launchInLifecycleScope {
            viewModel.deleteAssistantResult.collect(DeleteAssistantResponseCollector(true, "Loading...", true, this@ChatActivity))
        }
    }

    fun saveMessage(message: Message) {
        // Uses a scope built from APP.coroutineContext rather than the activity's, so the insert
        // is not cancelled when this screen finishes.
        CoroutineScope(APP.coroutineContext).launch {
            APP.messageDao.insertMessage(message)
        }
    }

    private fun deleteChatMessage(id: Int) {
        CoroutineScope(APP.coroutineContext).launch {
            APP.messageDao.deleteMessage(id)
        }
    }

    private fun loadHistory() {
        CoroutineScope(APP.coroutineContext).launch {
            // Appends the stored rows for this assistant id behind whatever is already in the
            // list.
            messages.addAll(APP.messageDao.queryChatMessage(assistant.id))
            adapter.setList(messages)
        }
    }

    /**
     * Code 1 carries reply chunks, -3 opens the pay dialog and -4 reconnects the socket; other
     * codes are ignored.
     */
    override fun onMessage(txt: String) {
        val messageBean = GsonUtils.fromJson(txt, MessageBean::class.java)
        if (messageBean.code == 1) {
            if (messageBean.is_begin == 1) {
                // The size taken before the add is exactly the index the new empty row will get,
                // e.g. 5 rows gives index 5.
                replyIndex = adapter.data.size
                // A begin chunk holding only "\n" starts the reply empty instead of with a blank
                // line.
                receiveContent = if (messageBean.text != "\n") messageBean.text else ""
                val item = Message(
                    marsId = assistant.id,
                    styleType = "1",
                    message = "",
                    avatar = assistant.head_img,
                    isVip = LocalStore.instance.getUser().isVip(),
                    isShow = true
                )
                messages.add(item)
                adapter.setList(messages)
                scrollToBottom()
            }
            // A begin chunk that is also the end goes on here too, so its text is shown and saved.
            if (messageBean.is_begin != 1 || messageBean.is_end == 1) {
                // Example: begin "", then "Hi", then end " there" gives "Hi", then "Hi there",
                // which is shown with isShow false and saved.
                if (messageBean.is_begin != 1) receiveContent += messageBean.text
                // Leading newlines are discarded: accumulated "" + "\nHi" becomes "Hi". The row is
                // not updated while the reply is still empty, unless this is its last chunk.
                receiveContent = receiveContent.trimStart('\n')
                if (receiveContent.isNotEmpty() || messageBean.is_end == 1) {
                    val item = Message(
                        marsId = assistant.id,
                        styleType = "1",
                        message = receiveContent,
                        avatar = assistant.head_img,
                        isVip = LocalStore.instance.getUser().isVip(),
                        isShow = messageBean.is_end != 1
                    )
                    // Replaces the row in place, so the reply grows inside one row and no new row
                    // is added per chunk.
                    adapter.setData(replyIndex, item)
                    if (messageBean.is_end == 1) {
                        saveMessage(item)
                        receiveContent = ""
                        binding.clearIcon.isEnabled = true
                    }
                }
            }
        } else if (messageBean.code == -3) {
            binding.clearIcon.isEnabled = true
            // Uses the top activity, which may not be this one, to host the pay dialog.
            AppDialogHelper.showPayDialog(ActivityUtils.getTopActivity() as FragmentActivity)
        } else if (messageBean.code == -4) {
            WebSocketManager.get("assistant").reconnect()
        }
    }

    private fun scrollToBottom() {
        // Posting waits until pending adapter changes are laid out, so itemCount - 1 is the row
        // just added.
        binding.listView.post {
            binding.listView.scrollToPosition(
                adapter.itemCount - 1
            )
            val child =
                layoutManager.findViewByPosition(adapter.itemCount - 1)
            // When the last row's view exists, scrolls again with a very large offset for that
            // row.
            if (child != null) {
                layoutManager.scrollToPositionWithOffset(
                    adapter.itemCount - 1,
                    Integer.MAX_VALUE
                )
            }
        }
    }

    override fun onConnected() {
    }

    companion object {
        /**
         * Packs the assistant as the Serializable "bean" extra that initData reads back.
         */
        fun start(context: Context, assistant: AssistantBean) {
            Intent(context, ChatActivity::class.java).apply {
                putExtra("bean", assistant)
                context.startActivity(this)
            }
        }
    }
}
