/*
 * Settings screen that sends each tapped row to its target: account cancellation, phone binding, a
 * settings entry, logout, two web pages, an external chat app, or an expand/collapse toggle.
 * initView attaches one shared listener to the rows. It also shows secondText only while the
 * stored user has neither a phone nor an email. initData keeps that row in step with the
 * "event_user_bind" bus event. Logout removes stored messages, local user data and socket
 * connections, then opens the login screen.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.common.ChatSocketManager
import app.databinding.FormLayoutBinding
import app.store.LocalStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus
import app.dialog.AppDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SetActivity : BaseActivity<FormLayoutBinding>(R.layout.activity_set) {


    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SetActivity::class.java))
        }
    }

    override fun initData() {
        // observe(this) ties the subscription to this activity's lifecycle, so events arrive only
        // while the screen is active.
        LiveEventBus.get<Boolean>("event_user_bind").observe(this) {
            onUserBindChanged(it)
        }
    }

    /**
     * Only true hides secondText. False leaves it unchanged, so this event never makes the row
     * visible again.
     */
    private fun onUserBindChanged(isBind:Boolean) {
        if (isBind){
            binding.secondText.visibility = View.GONE
        }
    }

    private val clickListener = View.OnClickListener(){
        onClick(it)
    }

    private fun onClick(view: View) {
        when (view.id) {
            R.id.iv_title_back -> finishTransition()
            R.id.tv_set_account->{
                AccountCancellationActivity.start(this)
            }
            R.id.tv_set_bind_phone->{
                BindPhoneActivity.start(this)
            }
            R.id.tv_set_email->{
                AppDialogHelper.openSettingsEntry(this)
            }
            R.id.tv_set_log_out->{
                // Message deletion runs in a new coroutine on APP.coroutineContext and is not
                // awaited. The store clear, the disconnect and the login start may therefore
                // happen before the deletion ends.
                CoroutineScope(APP.coroutineContext).launch {
                    APP.messageDao.deleteAllMessage()
                }
                LocalStore.clearAll()
                ChatSocketManager.disconnectAll()
                // This activity is not finished here; it only starts the login screen on top.
                LoginActivity.start(this)
            }
            R.id.tv_set_privacy->{
                AppDialogHelper.openWeb(ActivityUtils.getTopActivity(),WebBean(getString(R.string.tv_user_privacy), "https://www.app-site.example/policy.html"))
            }
            R.id.tv_set_qq->{
                openQqChat("123456789")
            }
            R.id.tv_set_service->{
                // seventhText's selected flag holds the toggle state. On the first tap the flag is
                // false, so group becomes VISIBLE and the flag becomes true. The next tap hides
                // group and clears the flag.
                binding.group.visibility = if (binding.seventhText.isSelected.not()) View.VISIBLE else View.GONE
                binding.seventhText.isSelected = !binding.seventhText.isSelected
            }
            R.id.tv_set_user_agreement->{
                AppDialogHelper.openWeb(ActivityUtils.getTopActivity(),WebBean(getString(R.string.tv_user_agreement), "https://www.app-site.example/user.html"))
            }
        }
    }

    /**
     * Checks by package name whether the chat client is installed and shows a toast if it is not.
     * Otherwise it builds a chat URI with the given id embedded and opens it with ACTION_VIEW.
     */
    private fun openQqChat(qq: String) {
        //判断手机是否安装qq
        if(!AppUtils.isAppInstalled("com.tencent.mobileqq"))
        {
            ToastUtils.showShort("请先安装QQ客户端")
        }
        else
        {
            val url = "mqqwpa://im/chat?chat_type=wpa&uin=$qq&version=1&src_type=web";
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }



    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleInclude.root)
        binding.titleInclude.tvTitle.text = getString(R.string.tv_setting_title)
        binding.titleInclude.ivTitleBack.visibility = View.VISIBLE

        binding.titleInclude.ivTitleBack.setOnClickListener(clickListener)
        binding.eighthText.setOnClickListener(clickListener)
        binding.fifthText.setOnClickListener(clickListener)
        binding.firstText.setOnClickListener(clickListener)
        binding.fourthText.setOnClickListener(clickListener)
        binding.seventhText.setOnClickListener(clickListener)
        binding.secondText.setOnClickListener(clickListener)
        binding.thirdText.setOnClickListener(clickListener)
        binding.sixthText.setOnClickListener(clickListener)

        // The row is visible only when both phone and email are empty. For example, an empty phone
        // with a non-empty email gives GONE.
        binding.secondText.visibility = if (ObjectUtils.isEmpty(LocalStore.getUser().phone) && ObjectUtils.isEmpty(LocalStore.getUser().email)) View.VISIBLE else View.GONE
    }
}
