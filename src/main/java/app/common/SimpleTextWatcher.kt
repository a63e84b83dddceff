package app.common

import android.text.Editable
import android.text.TextWatcher

/**
 * 简单的 TextWatcher - 只需要实现需要处理的回调
 *
 * 使用示例：
 * editText.addTextChangedListener(object : SimpleTextWatcher {
 *     override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
 *         // 只处理文本变化事件，其他两个方法自动有默认实现
 *     }
 * })
 */
interface SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {}
}
