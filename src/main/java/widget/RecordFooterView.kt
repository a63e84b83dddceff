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
 * SpringView's load-more footer: one line of text, which reads "loading" while the next page
 * loads.
 */
class RecordFooterView(private val context: Context?) : SpringView.DragHander {
    private var textView: TextView? = null

    override fun getView(inflater: LayoutInflater, viewGroup: ViewGroup): View {
        val view = TextView(context ?: viewGroup.context)
        view.gravity = Gravity.CENTER
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(50f))
        view.setText(R.string.record_footer_more)
        textView = view
        return view
    }

    override fun onStartAnim() {
        textView?.setText(R.string.record_footer_loading)
    }

    override fun onFinishAnim() {
        textView?.setText(R.string.record_footer_more)
    }
}
