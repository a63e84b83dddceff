/*
 * Hosts four tab pages in a ViewPager2 that cannot be swiped, and on startup requests user info
 * and the app-check result, collecting each flow with its own collector. The fragment order built
 * in initView fixes the tab indexes 0 to 3 that onTabClicked and selectTab rely on. initData also
 * registers a keyboard listener that hides the bottom bar and connects the chat sockets, which
 * onDestroy disconnects. Back presses pass through a two-press timer held in lastBackPressTime.
 */
package com.evsavex.gpt.ui.main.activity

import android.content.Context
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseActivity
import app.assistant.AssistantFragment
import app.assistant.ChatFragment
import app.assistant.CreationFragment
import app.assistant.MineFragment
import app.auth.AuthViewModel
import app.auth.HomeViewModel
import app.common.ChatSocketManager
import app.common.FragmentTabAdapter
import app.common.launchInLifecycleScope
import app.databinding.ActivityMainV2Binding

class MainV2Activity : BaseActivity<ActivityMainV2Binding>(R.layout.activity_main_v2) {
    /**
     * The list position of each fragment is its tab index, so reordering it means updating
     * onTabClicked and selectTab as well.
     */
    private val fragments = ArrayList<Fragment>()
    private val authViewModel by viewModels<AuthViewModel>()
    private val homeViewModel by viewModels<HomeViewModel>()
    /**
     * Starting at 0 makes the first back press always take the toast branch, since the current
     * time minus 0 far exceeds 2000.
     */
    private var lastBackPressTime = 0L

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MainV2Activity::class.java)
            // NEW_TASK allows starting from a non-activity context, and CLEAR_TASK removes the
            // existing activities so this one becomes the root of its task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
    /**
     * One listener is shared by all four tab views and dispatches on the clicked view's id.
     */
    private val tabClickListener = View.OnClickListener { view -> onTabClicked(view) }

    override fun initData() {
        // The collectors are launched before the two requests whose results they consume.
        collectStartupResults()
        authViewModel.loadUserInfo()
        homeViewModel.checkApp()
        // A reported height of 0 means the keyboard is hidden, which brings the bottom bar back.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            updateBottomVisibility(height)
        }
        // Paired with disconnectAll in onDestroy.
        ChatSocketManager.connectAll()
    }

    override fun initView() {
        fragments.add(CreationFragment.newInstance())
        fragments.add(ChatFragment.newInstance())
        fragments.add(AssistantFragment.create())
        fragments.add(MineFragment.newInstance())
        binding.viewPager.adapter = FragmentTabAdapter(this, fragments)
        // Paging is disabled, so pages change only through selectTab.
        binding.viewPager.isUserInputEnabled = false
        // Setting the limit to the fragment count (4) keeps every tab page alive off screen.
        binding.viewPager.offscreenPageLimit = fragments.size
        // This keeps the label states in step with any page change, not just tab clicks.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectTab(position)
            }
        })
        binding.tabMain.setOnClickListener(tabClickListener)
        binding.tabChat.setOnClickListener(tabClickListener)
        binding.tabAssistant.setOnClickListener(tabClickListener)
        binding.tabMe.setOnClickListener(tabClickListener)
        selectTab(0)
    }

    override fun onDestroy() {
        super.onDestroy()
        ChatSocketManager.disconnectAll()
    }

    private fun onTabClicked(view: View) {
        when (view.id) {
            // Each view id maps to the fragment index set in initView.
            R.id.ll_main_mine -> selectTab(3)
            R.id.ll_main_home -> selectTab(0)
            R.id.ll_main_assistant -> selectTab(2)
            R.id.ll_main_chat -> selectTab(1)
        }
    }

    private fun selectTab(position: Int) {
        // The false argument switches pages without a scroll animation.
        binding.viewPager.setCurrentItem(position, false)
        // For positions 0 to 3 exactly one label is selected and bold; any other value clears all
        // four.
        binding.tvMain.isSelected = position == 0
        binding.tvMain.paint.isFakeBoldText = position == 0
        binding.tvChat.isSelected = position == 1
        binding.tvChat.paint.isFakeBoldText = position == 1
        binding.tvAssistant.isSelected = position == 2
        binding.tvAssistant.paint.isFakeBoldText = position == 2
        binding.tvMe.isSelected = position == 3
        binding.tvMe.paint.isFakeBoldText = position == 3
    }

    // Press back twice within two seconds to exit the app
    @Suppress("DEPRECATION")
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event!!.action == KeyEvent.ACTION_DOWN) {
                // Example: a press at t=10000 with the stored value 0 gives 10000 > 2000, so the
                // toast shows and 10000 is stored. A second press at t=11500 gives 1500, which
                // falls through to exit.
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtils.showShort(getString(R.string.home_tips_again_exit))
                    lastBackPressTime = System.currentTimeMillis()
                    return true
                }
                AppUtils.exitApp()
                return true
            }
        }
        // Keys other than back reach this line, as do back events whose action is not ACTION_DOWN.
        return super.onKeyDown(keyCode, event)
    }

    private fun collectStartupResults() {
        launchInLifecycleScope {
            // User-info failures show an error toast, unlike the app-check collector below, which
            // has showErrorToast off.
            authViewModel.userInfoResultFlow.collect(
                UserInfoResponseCollector(
                    showLoading = false,
                    loadingText = "Loading...",
                    showErrorToast = true
                )
            )
        }
        launchInLifecycleScope {
            homeViewModel.checkAppFlow.collect(
                CheckAppResponseCollector(
                    showLoading = false,
                    loadingText = "Loading...",
                    showErrorToast = false,
                    activity = this@MainV2Activity
                )
            )
        }
    }

    // Hide the bottom tab bar while the soft keyboard is shown
    private fun updateBottomVisibility(height: Int) {
        // Uses GONE rather than INVISIBLE, so the bar frees its layout space while the keyboard is
        // up.
        binding.llMainBottom.visibility = if (height == 0) View.VISIBLE else View.GONE
    }
}
