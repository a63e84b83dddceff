/*
 * Base for full-screen, data-bound dialog fragments. Subclasses give a layout id and an initView
 * hook, and onCreateView inflates the binding and calls initView before returning its root.
 * onResume then makes the window transparent, stretches it to fill the screen and applies the
 * cancel policy from isCancelable. That method is fixed to false, so back presses and outside
 * touches do not dismiss the dialog.
 */
package com.evsavex.gpt.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

abstract class BaseDialogFragment<DB: ViewDataBinding>: AppCompatDialogFragment(), DialogInterface.OnKeyListener {

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()

    lateinit var binding: DB

    override fun isCancelable(): Boolean {
        return false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,getLayoutId(),container,false)
        initView()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val dialogWindow = dialog?.window
        dialogWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The dialog fills the screen over a transparent background.
        dialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog?.setCancelable(isCancelable())
        dialog?.setCanceledOnTouchOutside(isCancelable())
        // The key listener is attached only when the dialog is cancelable.
        if (isCancelable()) { dialog?.setOnKeyListener(this) }
    }

    // The back key is consumed
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Any other key returns false and gets the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
