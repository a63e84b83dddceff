/*
 * Shows the user's assistants in a RecyclerView, opens a chat screen when an item's chat view is
 * tapped, and opens an add-assistant dialog from the add button. initData subscribes to add and
 * delete bus events, starts collecting the view model's assistants flow, and then asks the view
 * model to load. Each response passes through AssistantResponseCollector. On success, the
 * collector replaces the contents of the shared assistants list and hands it to the adapter. On
 * failure, it toasts and, for certain codes, clears local storage and goes to login or shows a pay
 * dialog.
 */
package app.assistant

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.evsavex.gpt.R
import com.blankj.utilcode.util.ActivityUtils
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseFragment
import com.evsavex.gpt.logic.model.AssistantBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.chat.activity.ChatActivity
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.main.adapter.AssistantAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.auth.AppViewModel
import app.common.launchInFragmentScope
import app.databinding.ImageListBinding
import app.dialog.AppDialogHelper
import app.store.LocalStore
import kotlinx.coroutines.flow.FlowCollector

class AssistantFragment : BaseFragment<ImageListBinding>(R.layout.fragment_assistant) {

    private val viewModel: AppViewModel by viewModels()

    /**
     * The adapter is built over this same list, and the success branch clears and refills it
     * before calling setList, so both hold the same entries.
     */
    private val assistants: MutableList<AssistantBean> = mutableListOf()

    /**
     * Created lazily on first access, which happens in initView or when the first successful
     * response arrives.
     */
    private val adapter by lazy {
        AssistantAdapter(assistants).apply {
            animationEnable = true
            // Child clicks are registered only for R.id.tv_assistant_chat, so the item click handler
            // runs only when that view is tapped.
            addChildClickViewIds(R.id.tv_assistant_chat)
        }
    }

    companion object {
        fun create(): AssistantFragment {
            val args = Bundle()
            return AssistantFragment().apply {
                arguments = args
            }
        }
    }

    override fun initData() {
        // Observing with the fragment as owner ties the subscription to its lifecycle; a false
        // payload causes no reload.
        LiveEventBus.get<Boolean>("event_add_assistant").observe(this) {
            onAddAssistantEvent(it)
        }
        LiveEventBus.get<Boolean>("event_delete_assistant_success").observe(this) {
            onDeleteAssistantEvent(it)
        }
        // Collection is launched before the load request on the next line, so the collector is set
        // up before the view model is asked for data.
        loadAssistants()
        viewModel.loadAssistants()
    }

    override fun initView() {
        binding.recyclerView.adapter = adapter
        adapter.setOnItemChildClickListener{adapter,view,position->
            onAssistantItemClick(adapter,view,position)
        }
        binding.imageView.setOnClickListener(addClickListener)
    }

    override fun onResume() {
        super.onResume()
        ImmersionBar.with(this)
            .statusBarDarkFont(false,0.2f)
            .init()
    }
    /**
     * Add and delete events are handled the same way: only a true value triggers a fresh load, and
     * its result arrives through the collector started in loadAssistants.
     */
    private fun onAddAssistantEvent(b: Boolean) {
        if (b == true) {
            viewModel.loadAssistants()
        }
    }
    private fun onDeleteAssistantEvent(b: Boolean) {
        if (b == true) {
            viewModel.loadAssistants()
        }
    }
    /** 点击 item事件 */
    private fun onAssistantItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item comes from this fragment's adapter field, not the callback's adapter parameter,
        // and its id is logged as a string.
        eventLogReport("click_assistant",  this.adapter.getItem(position).id.toString())
        ChatActivity.start(ActivityUtils.getTopActivity(),this.adapter.getItem(position) )
    }

    private val addClickListener = View.OnClickListener {
        onAddButtonClick(it)
    }
    private fun onAddButtonClick(view: View) {
        // The listener sits on binding.imageView, but only a view whose id is R.id.iv_assistant_add
        // reacts.
        when (view.id) {
            R.id.iv_assistant_add -> {
                eventLogReport("click_assistant_add",  "")
                AppDialogHelper.showAddAssistant(ActivityUtils.getTopActivity() as FragmentActivity)
            }
        }
    }

    private fun loadAssistants() {
        launchInFragmentScope {
            // With showLoading false, StartResponse and CompletionResponse do nothing, so no
            // loading indicator is shown for this list.
            viewModel.assistants.collect(AssistantResponseCollector(
                showLoading = false,
                loadingMessage = "Loading...",
                showToast = true
            ))
        }
    }

    /**
     * Inner so it can reach the fragment's assistants list and adapter directly.
     */
    private inner class AssistantResponseCollector(
        private val showLoading: Boolean,
        private val loadingMessage: String,
        private val showToast: Boolean
    ) : FlowCollector<BaseResponse<List<AssistantBean>>> {
        override suspend fun emit(value: BaseResponse<List<AssistantBean>>) {
            handleResponse(value)
        }

        private suspend fun handleResponse(response: BaseResponse<List<AssistantBean>>) {
            when (response) {
                is StartResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.showLoading(loadingMessage)
                    }
                }
                is SuccessResponse -> {
                    val assistantBeans = response.ret_data
                    // 清空现有数据并添加新数据
                    this@AssistantFragment.assistants.clear()
                    // If ret_data is null, orEmpty adds nothing, so the list ends up empty and the
                    // screen shows no items.
                    this@AssistantFragment.assistants.addAll(assistantBeans.orEmpty())
                    // 通知适配器数据已更新
                    adapter.setList(this@AssistantFragment.assistants)
                }
                is FailureResponse -> {
                    // Loading is dismissed only when the response carries a message.
                    response.msg?.let { APP.eventViewModel.dismissLoading(it) }
                    if (showToast) {
                        APP.eventViewModel.showToast(response.exception.errorMessage)
                    }
                    // Code -2 clears LocalStore and opens LoginActivity, and -3 shows the pay
                    // dialog; any other code only produces the toast.
                    if (response.code == -2) {
                        LocalStore.clearAll()
                        LoginActivity.start(ActivityUtils.getTopActivity())
                    } else if (response.code == -3) {
                        AppDialogHelper.showPayDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                    }
                }
                is CompletionResponse -> {
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
                is EmptyResponse<*> -> {

                }
            }
        }
    }
}
