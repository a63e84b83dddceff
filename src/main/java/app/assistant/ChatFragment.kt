/*
 * A chat screen that lists stored messages, sends typed questions over the "chat" web socket and
 * builds each reply row from streamed frames. initData sets up the list, loads saved rows of type
 * 0 from the message DAO and registers the fragment as socket listener, and onResume registers it
 * again. onMessage appends an empty placeholder row when a reply begins, then rewrites that row
 * with the text gathered so far, saving it on the last frame. The messages list is shared with the
 * adapter and changed by sending, receiving, loading and clearing, while binding.imageView stays
 * disabled from sending until the reply ends or fails. The companion object holds the click,
 * keyboard, scroll and payment handlers, each taking the fragment as an argument.
 */
package app.assistant

import android.os.Bundle
import android.text.Editable
import android.view.View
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
import com.evsavex.gpt.base.BaseFragment
import com.evsavex.gpt.logic.model.Message
import com.evsavex.gpt.logic.model.MessageBean
import com.evsavex.gpt.logic.model.SendMessage
import com.evsavex.gpt.ui.main.adapter.ChatAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.common.ChatSocketManager
import app.common.ImageLoader
import app.common.MessageDiffCallback
import app.common.NetworkChecker
import app.databinding.SearchBarBinding
import app.store.LocalStore
import com.lxj.xpopup.XPopup
import app.websocket.WebSocketManager
import app.socket.SocketListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.dialog.AppDialogHelper

class ChatFragment : BaseFragment<SearchBarBinding>(R.layout.fragment_chat), SocketListener {
    /**
     * Index of the reply row being filled; set to the adapter's data size on a begin frame, so it
     * points at the placeholder appended right after.
     */
    private var messagePosition: Int = 0
    /**
     * Reply text gathered from frames so far; cleared after the last frame.
     */
    private lateinit var receiveContent: String
    /**
     * The same list the adapter holds; loadMessages swaps in the DAO result, and later adds go to
     * that new list.
     */
    private var messages: MutableList<Message> = mutableListOf()
    /**
     * Built on the first getChatAdapter call; the diff callback serves setDiffNewData when a
     * question is sent.
     */
    private val adapterLazy = lazy { ChatAdapter(messages).apply {
        animationEnable = true
        setDiffCallback(MessageDiffCallback())
    }}
    private lateinit var layoutManager: LinearLayoutManager
    private val softInputListener = KeyboardUtils.OnSoftInputChangedListener { height ->
        onKeyboardChanged(this, height)
    }

    private val clickListener = View.OnClickListener { v -> handleClick(this, v) }

    override fun initView() {
        with(binding.titleInclude) {
            ivTitleBack.visibility = View.GONE
            ImageLoader.loadResource(ivTitleRight, R.mipmap.ic_chat_title_right_img)
            ivTitleRight.visibility = View.VISIBLE

            ivTitleBack.setOnClickListener(clickListener)

            ivTitleRight.setOnClickListener(clickListener)
        }

        binding.imageView.setOnClickListener(clickListener)
        binding.titleInclude.tvTitle.text = getString(R.string.app_name)

        KeyboardUtils.registerSoftInputChangedListener(ActivityUtils.getTopActivity(), softInputListener)
    }

    override fun onResume() {
        super.onResume()

        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        // Takes the socket frames back from a chat or creation screen that was opened since.
        ChatSocketManager.setListener(this)
    }

    override fun initData() {
        layoutManager = LinearLayoutManager(ActivityUtils.getTopActivity())

        binding.recyclerView.layoutManager = layoutManager
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations =
            false
        binding.recyclerView.adapter = getChatAdapter()

        // Posted, so the scroll runs after the list has laid out.
        scrollToLatest()

        // Any payment-success event redraws every row; the event's value is ignored.
        LiveEventBus.get<Boolean>("event_pay_success").observe(this) {
            onPaySuccess(this, it)
        }

        loadMessages()

        ChatSocketManager.setListener(this)
    }

    /**
     * Example: begin "Hi", then " there", then end "!" shows "", "Hi there", "Hi there!" in one
     * row and saves "Hi there!". Code -3 shows the login dialog, code -4 reconnects the socket,
     * and other codes are ignored.
     */
    override fun onMessage(txt: String) {
        val message = GsonUtils.fromJson(txt, MessageBean::class.java)
        if (message.code == 1) {
            if (message.is_begin == 1) {
                // A new reply starts: add a placeholder that the following chunks fill in
                messagePosition = getChatAdapter().data.size
                // A begin text of exactly one newline starts the reply empty.
                receiveContent = if (message.text != "\n") message.text else ""
                val chatMessage = Message(
                    marsId = 0,
                    styleType = "1",
                    message = "",
                    avatar = "",
                    isVip = LocalStore.user.isVip(),
                    isShow = true
                )
                messages.add(chatMessage)
                getChatAdapter().setList(messages)
                scrollToLatest()
            }
            // A begin message that is also the end goes on here too, so its text is shown and saved.
            if (message.is_begin != 1 || message.is_end == 1) {
                // A begin frame's text was already assigned above, so only later frames are
                // appended.
                if (message.is_begin != 1) receiveContent += message.text
                // Leading newlines are dropped, and the row is left unchanged while the reply is
                // still empty, unless this is its last chunk.
                receiveContent = receiveContent.trimStart('\n')
                if (receiveContent.isNotEmpty() || message.is_end == 1) {
                    val chatMessage = Message(
                        marsId = 0,
                        styleType = "1",
                        message = receiveContent,
                        avatar = "",
                        isVip = LocalStore.user.isVip(),
                        isShow = message.is_end != 1
                    )
                    // Replaces the placeholder row; isShow stays true until the last frame.
                    getChatAdapter().setData(messagePosition, chatMessage)
                    if (message.is_end == 1) {
                        // Only the finished reply is stored; the placeholder row is never saved.
                        saveMessage(chatMessage)
                        receiveContent = ""
                        binding.imageView.isEnabled = true
                    }
                }
            }
        } else if (message.code == -3) {
            binding.imageView.isEnabled = true
            AppDialogHelper
                .showLoginDialog(ActivityUtils.getTopActivity() as FragmentActivity)
        } else if (message.code == -4) {
            // The send view is not re-enabled here.
            WebSocketManager.get("chat").reconnect()
        }
    }

    override fun onConnected() {
    }

    private fun deleteMessage(type: Int) {
        // Deletes stored rows whose type matches the argument, on APP's coroutine context.
        CoroutineScope(APP.coroutineContext).launch {
            APP.messageDao.deleteMessage(type)
        }
    }

    private fun loadMessages() {
        CoroutineScope(APP.coroutineContext).launch {
            // Loads the rows of type 0, the same type clearChatHistory deletes.
            messages = APP.messageDao.queryChatMessage(0)
            getChatAdapter().setList(messages)
        }
    }

    private fun getChatAdapter(): ChatAdapter = adapterLazy.value

    private fun saveMessage(chatMessage: Message) {
        CoroutineScope(APP.coroutineContext).launch {
            APP.messageDao.insertMessage(chatMessage)
        }
    }

    private fun scrollToLatest() {
        // Posting defers the scroll until the list has laid out its rows.
        binding.recyclerView.post {
            scrollToBottom(this)
        }
    }

    companion object {
        fun newInstance() = ChatFragment().apply {
            arguments = Bundle()
        }

        private fun handleClick(fragment: ChatFragment, view: View) {
            when (view.id) {
                // The menu has a single item, so choosing any entry clears the history.
                R.id.iv_title_right -> {
                    XPopup.Builder(fragment.context)
                        .atView(fragment.binding.titleInclude.ivTitleRight)
                        .hasShadowBg(false)
                        .asAttachList(
                            arrayOf(fragment.getString(R.string.tv_chat_delete_record)), null,
                        ) { position, text ->
                            clearChatHistory(fragment, position, text)
                        }
                        .show()
                }

                R.id.iv_chat_send -> {
                    val text = fragment.binding.editText.text.toString()
                    // An empty field shows a hint and sends nothing.
                    if (ObjectUtils.isEmpty(text)) {
                        ToastUtils.showLong(fragment.getString(R.string.tv_et_input_question))
                        return
                    }
                    if (!NetworkChecker.isNetworkConnected(APP.context)) {
                        ToastUtils.showShort(fragment.getString(R.string.network_error))
                        return
                    }
                    // Clears the input before the question is added and sent.
                    fragment.binding.editText.setText(Editable.Factory.getInstance().newEditable(""))
                    val chatMessage = Message(
                        marsId = 0,
                        styleType = "2",
                        message = text,
                        avatar = "",
                        isVip = LocalStore.user.isVip(),
                    )
                    // The question is shown and saved at once, before any reply arrives.
                    fragment.messages.add(chatMessage)
                    fragment.saveMessage(chatMessage)
                    fragment.getChatAdapter().setDiffNewData(fragment.messages)
                    // Disabled until onMessage handles the last frame or a -3 code.
                    fragment.binding.imageView.isEnabled = false
                    fragment.scrollToLatest()

                    // The question is sent only on a live connection, as "pop_search" with the
                    // stored session.
                    if (WebSocketManager.get("chat").isConnected) {
                        WebSocketManager.get("chat").send(
                            GsonUtils.toJson(SendMessage("pop_search", text, LocalStore.session))
                        )
                    } else {
                        // No reply can come: the question may be sent again.
                        fragment.binding.imageView.isEnabled = true
                        ToastUtils.showShort(fragment.getString(R.string.network_error))
                    }
                    KeyboardUtils.hideSoftInput(ActivityUtils.getTopActivity())
                }
            }
        }

        private fun onKeyboardChanged(fragment: ChatFragment, i: Int) {
            // A positive height means the keyboard is shown, so the list is scrolled to keep the
            // latest row in view.
            if (i > 0) {
                fragment.scrollToLatest()
            }
        }

        private fun clearChatHistory(fragment: ChatFragment, index: Int, text: String) {
            // Stored rows are deleted asynchronously while the list and adapter are cleared at
            // once.
            fragment.deleteMessage(0)
            fragment.messages.clear()
            fragment.getChatAdapter().setList(fragment.messages)
            ToastUtils.showShort(fragment.getString(R.string.tv_chat_delete_record_success))
        }

        private fun scrollToBottom(fragment: ChatFragment) {
            // Jumps to the last row, then, if that row is already laid out, scrolls again with an
            // offset of Int.MAX_VALUE.
            fragment.binding.recyclerView.scrollToPosition(fragment.getChatAdapter().itemCount - 1)
            val linearLayoutManager = fragment.layoutManager
            if (linearLayoutManager.findViewByPosition(fragment.getChatAdapter().itemCount - 1) != null) {
                linearLayoutManager.scrollToPositionWithOffset(
                    fragment.getChatAdapter().itemCount - 1, Int.MAX_VALUE
                )
            }
        }

        private fun onPaySuccess(fragment: ChatFragment, event: Boolean?) {
            fragment.getChatAdapter().notifyDataSetChanged()
        }
    }
}
