/*
 * Gives bottom-sheet dialogs a data-binding base. onCreate applies the custom theme, and
 * onCreateView makes the window transparent and full-size. It then registers this class as the key
 * listener, inflates the layout from getLayoutId into DB and runs initView. The back key cannot
 * close the dialog, so subclasses must provide their own way to dismiss it.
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
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.evsavex.gpt.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BottomDialogFragment<DB : ViewDataBinding> : BottomSheetDialogFragment(),
    DialogInterface.OnKeyListener {

    /**
     * Set in onCreateView before initView runs, so subclasses can use it inside initView.
     */
    lateinit var binding: DB

    protected abstract fun getLayoutId(): Int
    protected abstract fun initView()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it is called here
        // and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The dialog exists from here on, so its window and key listener are set here.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog?.setOnKeyListener(this)
        // attachToParent is false because the fragment attaches the returned view itself.
        binding = DataBindingUtil.inflate(inflater, this.getLayoutId(), container, false)
        initView()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Consumes the back key so the dialog is not dismissed by it
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // Both the down and the up events of the back key return true; every other key returns
        // false and keeps its default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true
        return false
    }


}
