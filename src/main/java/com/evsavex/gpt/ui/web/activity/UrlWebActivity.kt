package com.evsavex.gpt.ui.web.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.WebBean
import app.databinding.WebBaseBinding

/**
 * Shows a WebBean's title in a title bar and loads its content as a URL in a WebView. Start it
 * through start(), which puts the bean into the intent that initView reads. initView sets up the
 * title bar and back button, configures the WebView, and then loads the page. Links with http and
 * https schemes stay inside the WebView, other schemes go to outside apps, and a page with a
 * certificate error does not load.
 */
class UrlWebActivity : BaseActivity<WebBaseBinding>(R.layout.activity_web) {

    companion object {

        /**
         * The bean goes under the key "bean" and has to be Serializable, because initView reads it
         * back with getSerializableExtra.
         */
        fun start(activity: Activity,web: WebBean) {
            val intent = Intent(activity, UrlWebActivity::class.java)
            intent.putExtra("bean", web)
            activity.startActivity(intent)
        }

        // 处理点击事件
        private fun handleClick(activity: UrlWebActivity,view: View) {
            // Only the title-bar back button is handled here, and it passes the WebView to
            // setWebBack. Clicks from any other view are ignored.
            when (view.id) {
                R.id.iv_title_back ->{
                    activity.setWebBack(activity.binding.webHtmlNotice)
                }

            }
        }
    }

    /**
     * The field stays null until initView reads it from the intent.
     */
    private var webBean: WebBean? = null

    @SuppressLint("NonConstantResourceId")
    private val backClickListener = View.OnClickListener { view ->
        handleClick(this@UrlWebActivity,view)
    }

    private fun initWebView() {

        binding.webHtmlNotice.apply {
            this.webViewClient = object : WebViewClient() {


                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)
                    // The title bar keeps the bean's title when the page title is empty or is the
                    // literal "Title".
                    if (!ObjectUtils.isEmpty(view.title) && view.title != "Title") setTitle(view.title)
                }

                @SuppressLint("WebViewClientOnReceivedSslError")
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // Cancelling the handler stops the page from loading whenever its certificate
                    // fails.
                    handler.cancel()
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    try {
                        // A URL with another scheme, such as tel:, goes to ACTION_VIEW. If no app
                        // can open it, the exception returns false and the WebView handles the URL
                        // itself. Returning true means the URL was handled here.
                        if (!url.startsWith("http:") && !url.startsWith("https:")) {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                            startActivity(intent)
                        } else {
                            view.loadUrl(url)
                        }
                    } catch (e: Exception) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                        return false
                    }
                    return true
                }
            }


        }
        binding.webHtmlNotice.settings.javaScriptEnabled = true //是否允许执行js，默认为false
        binding.webHtmlNotice.settings.allowFileAccess = true
        binding.webHtmlNotice.settings.useWideViewPort = true
        binding.webHtmlNotice.settings.domStorageEnabled = true //设置是否开启DOM存储API权限，默认false
        binding.webHtmlNotice.settings.loadWithOverviewMode = true
        binding.webHtmlNotice.settings.blockNetworkImage =false
        binding.webHtmlNotice.settings.useWideViewPort = true
        binding.webHtmlNotice.settings.builtInZoomControls = true //支持缩放
        binding.webHtmlNotice.settings.displayZoomControls = false
        binding.webHtmlNotice.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Adds a marker to the default user agent, which pages can read to detect this screen.
        binding.webHtmlNotice.settings.userAgentString = binding.webHtmlNotice.settings.userAgentString + "(MDAPP)"
        binding.webHtmlNotice.settings.loadsImagesAutomatically =true
    }

    override fun initData() {

    }

    override fun initView() {

        // If the activity is started without a "bean" extra, this cast throws, so start() is the
        // expected entry point.
        webBean = intent.getSerializableExtra("bean") as WebBean
        BarUtils.addMarginTopEqualStatusBarHeight(binding.webViewTitle.titleBar)
        binding.webViewTitle.ivTitleBack.visibility = View.VISIBLE
        binding.webViewTitle.tvTitle.text = webBean!!.title
        binding.webViewTitle.ivTitleBack.setOnClickListener(backClickListener)
        // The client and settings are set up before loadUrl so that they already apply to the
        // first page.
        initWebView()

        binding.webHtmlNotice.loadUrl(webBean!!.content)
    }

}
