/*
 * Shows a bottom sheet that lists options passed in as one delimited string and reports the tapped
 * option over LiveEventBus. newInstance packs the title, type and content into the fragment
 * arguments. initView reads them back, splits the content into CreationConditionBean rows held in
 * conditions, and binds those rows to the adapter. A tap posts that row's condition string on a
 * channel chosen by type, then closes the sheet.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import app.databinding.ListPageBinding
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BottomDialogFragment
import com.evsavex.gpt.logic.model.CreationConditionBean
import com.evsavex.gpt.ui.mine.adapter.ConditionAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus

class ConditionSelectDialog : BottomDialogFragment<ListPageBinding>() {

    companion object {
        fun newInstance(title: String, type: String, content: String): ConditionSelectDialog {
            val args = Bundle()
            args.putString(AppDialogHelper.titleKey(), title)
            args.putString(AppDialogHelper.typeKey(), type)
            args.putString(AppDialogHelper.contentKey(), content)
            val fragment = ConditionSelectDialog()
            fragment.arguments = args
            return fragment
        }
    }


    /**
     * Assigned only in initView; because it is lateinit, reading it before then throws.
     */
    private lateinit var type: String
    private lateinit var content: String
    private val conditions: MutableList<CreationConditionBean> = mutableListOf()
    private val adapter: ConditionAdapter by lazy { ConditionAdapter(conditions).apply { animationEnable = true } }

    private fun onConditionItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Only the exact type "lang" picks the language channel. Any other value goes to the tone
        // channel, including the string "null" that toString produces when the argument is
        // missing.
        LiveEventBus
            .get<String>(if (type == "lang") "event_condition_lang" else "event_condition_tone")
            .post(this.adapter.getItem(position).condition)
        dismissAllowingStateLoss()
    }

    private fun onCancelClick(view: View) {
        dismissAllowingStateLoss()
    }

    override fun initView() {
        type = arguments?.getString(AppDialogHelper.typeKey()).toString()
        binding.titleText.text = arguments?.getString(AppDialogHelper.titleKey()).toString()
        // the options arrive as one string separated by '|'
        content = arguments?.getString(AppDialogHelper.contentKey()).toString()
        // For example, "Formal|Casual" yields beans (0, "Formal") and (1, "Casual"), while an
        // empty content string still yields one bean with empty text.
        val split = content.split("|")
        for ((index, item) in split.withIndex()) {
            conditions.add(CreationConditionBean(index, item))
        }

        binding.iconImage.setOnClickListener(this::onCancelClick)
        binding.listView.adapter = adapter
        adapter.setList(conditions)
        adapter.setOnItemClickListener(this::onConditionItemClick)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_creation_condition
    }
}
