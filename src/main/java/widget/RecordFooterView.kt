package widget

import android.content.Context
import com.evsavex.gpt.R

/**
 * SpringView's load-more footer: one line of text, which reads "loading" while the next page
 * loads.
 */
class RecordFooterView(context: Context?) :
    RecordHeaderView(context, R.string.record_footer_more, R.string.record_footer_loading)
