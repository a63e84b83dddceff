/*
 * Wraps a plain Dialog around layout_dialog_load, inflated once in the constructor. setMessage and
 * setCancelable change that same dialog and return the builder for chaining, and show and cancel
 * act on it directly. So one builder stands for one dialog.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.evsavex.gpt.R

/**
 * The loading dialog: a spinner over a message.
 */
class LoadDialogBuilder(context: Context) {
    private val dialog = Dialog(context)
    private val view = View.inflate(context, R.layout.layout_dialog_load, null)

    init {
        dialog.setContentView(view)
        // The transparent window background hides the default dialog frame, leaving only the
        // layout's own drawing.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun setMessage(message: String): LoadDialogBuilder {
        view.findViewById<TextView>(R.id.tv_dialog_content).text = message
        return this
    }

    fun setCancelable(cancelable: Boolean): LoadDialogBuilder {
        dialog.setCancelable(cancelable)
        return this
    }

    fun show() = dialog.show()

    fun cancel() = dialog.cancel()
}
