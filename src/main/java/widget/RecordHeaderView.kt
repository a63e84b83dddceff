package widget

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.evsavex.gpt.R
import com.liaoinstan.springview.widget.SpringView

/**
 * SpringView's pull-to-refresh header: one line of text, which reads "refreshing" while a refresh
 * runs. The footer is the same line with its own texts.
 */
open class RecordHeaderView(
    private val context: Context?,
    private val idleText: Int = R.string.record_header_pull,
    private val busyText: Int = R.string.record_header_refreshing
) : SpringView.DragHander {
    private var textView: TextView? = null

    override fun getView(inflater: LayoutInflater, viewGroup: ViewGroup): View {
        val view = TextView(context ?: viewGroup.context)
        view.gravity = Gravity.CENTER
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f))
        view.setText(idleText)
        textView = view
        return view
    }

    override fun onStartAnim() {
        textView?.setText(busyText)
    }

    override fun onFinishAnim() {
        textView?.setText(idleText)
    }
}
