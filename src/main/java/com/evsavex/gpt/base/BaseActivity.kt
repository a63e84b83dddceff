/*
 * Base for data-bound activities. Subclasses supply initView and initData, and the base inflates
 * the layout, binds it, styles the status bar and then runs those two hooks. onCreate starts two
 * collectors on the shared EventViewModel, so loading and toast events emitted elsewhere show a
 * loading dialog or a toast here. The base also pins font scale to 1.0 through attachBaseContext,
 * and eventLogReport sends event logs tagged with the stored user's name and id.
 */
package com.evsavex.gpt.base

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.auth.HomeViewModel
import app.common.launchInLifecycleScope
import app.store.LocalStore
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import dialog.LoadDialogBuilder

abstract class BaseActivity<DB : ViewDataBinding>(contentLayoutId:Int = 0) : AppCompatActivity(contentLayoutId) {

    lateinit var binding: DB
    lateinit var rootView:View
    private var loadDialog: LoadDialogBuilder? = null
    private val logViewModel:HomeViewModel by viewModels()

    fun togglePasswordVisibility(editText: EditText, imageView: ImageView) {
        imageView.isSelected = !imageView.isSelected
        editText.transformationMethod = if (imageView.isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
        // Places the cursor after the last character so that typing continues at the end.
        editText.setSelection(editText.text.toString().length)
    }

    fun eventLogReport(type:String,data:String){
        logViewModel.submit(type, LocalStore.instance.getUser().username, LocalStore.instance.getUser().id.toString(),data)
    }

    override fun setContentView(layoutResID: Int) {
        // The view is inflated with no parent, passed to setContentView(View), then bound; bind
        // returns null for a layout without data binding, and the !! then throws.
        rootView = layoutInflater.inflate(layoutResID,null)
        setContentView(rootView)
        binding = DataBindingUtil.bind(rootView)!!
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        // init runs only from this override, after binding and rootView are set, so subclasses can
        // rely on both in initView and initData.
        init()
    }

    open fun init(){
        // An exception from either hook is logged and swallowed, so initData is skipped if
        // initView throws.
        try {
            initView()
            initData()
        } catch (e: Exception) {
            LogUtils.e("Initializing failure")
            e.printStackTrace()
        }
    }

    protected abstract fun initView()
    protected abstract fun initData()

    open fun getConfigurationContext(context: Context): Context? {
        val configuration: Configuration = context.resources.configuration
        // Forcing fontScale to 1.0 keeps text sizes independent of the system font-size setting;
        // the method is open, so subclasses can change this.
        configuration.fontScale = 1.0f
        return context.createConfigurationContext(configuration)
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(getConfigurationContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initLoadingObserver()
        initToastObserver()
    }

    fun finishTransition(){
        finishAfterTransition()
    }

    protected open fun setWebBack(web: WebView?) {
        // Back goes through the WebView's history first and finishes the activity only when there
        // is no page to return to or no WebView.
        if (web != null && web.canGoBack()) {
            web.goBack()
        } else {
            finish()
        }
    }

    fun hideDialog() {
        if (loadDialog != null) {
            loadDialog?.cancel()
        }
    }

    fun showDialog(msg: String, isCancel: Boolean) {
        // The builder is created once; each show sets its own msg and isCancel.
        if (loadDialog == null) {
            loadDialog = LoadDialogBuilder(this)
        }
        loadDialog?.setMessage(msg)?.setCancelable(isCancel)?.show()
    }

    fun showDialog() {
        showDialog("Loading...", true)
    }

    /**
     * 初始化全局观察者
     */
    private fun initLoadingObserver() {
        launchInLifecycleScope{
            APP.eventViewModel.loadingFlow.collect {
                // A show event opens the dialog as non-cancelable with the event's message, and
                // any other event closes it.
                if (it.isShow){
                    showDialog(it.message,false)
                } else {
                    hideDialog()
                }
            }
        }
    }

    private fun initToastObserver() {
        launchInLifecycleScope {
            APP.eventViewModel.toastFlow.collect { msg ->
                if (msg != null && msg.isNotEmpty()) {
                    ToastUtils.showShort(msg)
                }
            }
        }
    }

}
