/*
 * Shows a purchase screen with a grid of packages, an auto-scrolling strip of pay records, a list
 * of evaluations and an agreement line with clickable terms, and turns a chosen package into an
 * order for the payment helper. initData attaches the adapters and starts collecting the
 * view-model flows before it requests any loads, so collectors are running when results arrive.
 * Each collector handles start, success, empty, failure and completion responses. Success copies
 * data into this activity's backing lists or stores it, and the other cases drive the shared
 * loading dialog, toasts and the -2 and -3 failure branches. The selected package lives in
 * pacBean, set by the recommended flag on load or by a tap, and the pay click needs it to be set.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelLazy
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.EvaluationBean
import com.evsavex.gpt.logic.model.OrderBean
import com.evsavex.gpt.logic.model.PackageBean
import com.evsavex.gpt.logic.model.PayRollBean
import com.evsavex.gpt.logic.model.UserBean
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.logic.network.model.BaseResponse
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.mine.adapter.BuyAdapter
import com.evsavex.gpt.ui.mine.adapter.EvaluationAdapter
import com.evsavex.gpt.ui.mine.adapter.RollAdapter
import com.evsavex.gpt.uitl.LooperLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import app.auth.AppViewModel
import app.auth.AuthViewModel
import app.common.ImageLoader
import app.common.PayManager
import app.common.launchInLifecycleScope
import app.databinding.MainContentBinding
import app.dialog.AppDialogHelper
import pay.PayCallbackListener
import app.store.LocalStore
import kotlinx.coroutines.flow.FlowCollector

/**
 * 购买界面的 Activity，实现 PayCallbackListener 接口以处理支付回调。
 * 使用 ViewModelLazy 委托来管理 ViewModel 实例。
 * 向父类构造函数传入布局资源ID。
 *
 * 该类负责显示付款选项、发起支付，并更新用户界面以响应用户的选择和操作。
 */
class BuyActivity : BaseActivity<MainContentBinding>(R.layout.activity_buy), PayCallbackListener {
    /**
     * Both view models are scoped to this activity's ViewModelStore, so they outlive configuration
     * changes and are the same instances every collector in collectResults reads from.
     */
    private val payViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory })
    private val vipViewModel: AuthViewModel by ViewModelLazy(
        AuthViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory })

    /**
     * Holds the localized user-agreement and privacy strings that buildClickableText searches for;
     * setupAgreementText fills it from initData.
     */
    private val agreementTags = arrayListOf<String>()
    /**
     * Built while the activity object is constructed, with whatever ActivityUtils reports as the
     * top activity at that moment and with this activity as the pay callback listener.
     */
    private val payHelper = PayManager(ActivityUtils.getTopActivity(), this)
    /**
     * Backing list for the package grid; PackageCollector replaces its contents, and
     * updatePriceText reads prices from it by position.
     */
    private val packages = arrayListOf<PackageBean>()
    /**
     * The adapters are created lazily, on first access, which happens in initData when they are
     * attached to their RecyclerViews.
     */
    private val packageAdapter by lazy { BuyAdapter(packages).apply { animationEnable = true } }

    private val rollList = arrayListOf<PayRollBean>()
    private val rollAdapter by lazy { RollAdapter(rollList).apply { animationEnable = true } }

    private val evaluationList = arrayListOf<EvaluationBean>()
    private val evaluationAdapter by lazy { EvaluationAdapter(evaluationList).apply { animationEnable = true } }

    /**
     * The package an order will be created for. It stays uninitialized until a recommended package
     * arrives or the user taps one, which is why the pay branch checks isInitialized first.
     */
    private lateinit var pacBean: PackageBean
    /**
     * One listener is shared by every clickable view; onViewClick branches on the view id.
     */
    private val clickListener = View.OnClickListener(::onViewClick)

    /**
     * Reports the message twice, as a short toast and in the error log.
     */
    override fun showMessage(msg: String) {
        ToastUtils.showShort(msg)
        LogUtils.e(msg)
    }

    /**
     * Collection is started in collectResults before loadPackages and the other loads are
     * requested, so the flows already have collectors when responses are emitted.
     */
    override fun initData() {
        binding.gridRecycler.adapter = packageAdapter
        packageAdapter.setOnItemClickListener(::onPackageItemClick)

        // 创建一个新的 LooperLayoutManager，并开启循环滚动。
        binding.autoPollRecyclerView.layoutManager =
            LooperLayoutManager().also { it.setLooperEnable(true) }
        // 设置 RollAdapter 作为 RecyclerView 的适配器。
        binding.autoPollRecyclerView.adapter = rollAdapter
        // 启动 RecyclerView 的自动滚动。
        binding.autoPollRecyclerView.start()

        binding.listRecycler.adapter = evaluationAdapter
        setupAgreementText()
        collectResults()

        payViewModel.loadPackages()
        // The comment block is shown only when the app init flag app_comment_status is 1. For any
        // other value the group is GONE and neither evaluations nor pay rolls are requested.
        binding.group.visibility = if (LocalStore.getAppInit().app_comment_status == 1) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (LocalStore.getAppInit().app_comment_status == 1) {
            payViewModel.loadEvaluations()
            payViewModel.loadPayRolls()
        }
    }

    /**
     * The immersive status bar lets content extend under the status bar, so the title bar gets a
     * top margin equal to the status bar height to stay visible.
     */
    override fun initView() {
        // 初始化沉浸式状态栏
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
        // 调整标题栏的位置以适应状态栏高度
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleInclude.titleBar)
        // 设置标题文本
        binding.titleInclude.tvTitle.text = getString(R.string.tv_buy_title)
        binding.titleInclude.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.white))
        binding.titleInclude.ivTitleBack.visibility = View.VISIBLE
        ImageLoader.loadResource(binding.titleInclude.ivTitleBack, R.mipmap.ic_buy_record)
        // The title icon, secondaryLayout and seventhLabel all go through the shared clickListener
        // into onViewClick.
        binding.titleInclude.ivTitleBack.setOnClickListener(clickListener)
        binding.secondaryLayout.setOnClickListener(clickListener)
        binding.seventhLabel.setOnClickListener(clickListener)
    }

    /**
     * 刷新用户数据
     */
    override fun refresh() {
        // Reloads the user. The result reaches UserCollector, which saves the user and posts
        // event_pay_success.
        vipViewModel.loadUserInfo()
    }

    /**
     * Keeps a single selection. Only the tapped item is marked selected, remembered as pacBean and
     * priced, and all others are cleared. For example, tapping position 2 of 4 leaves items 0, 1
     * and 3 unselected. notifyDataSetChanged then redraws every item, since any of them may have
     * lost the flag.
     */
    private fun onPackageItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // 遍历所有套餐项
        for (i in 0 until packageAdapter.data.size) {
            if (i == pos) {
                // 当前点击的套餐项，设置为选中状态
                packageAdapter.data[pos].isSelect = true
                pacBean = packageAdapter.data[pos]
                updatePriceText(pos)
            } else {
                // 其他套餐项，设置为未选中状态
                packageAdapter.data[i].isSelect = false
            }
        }
        // 通知适配器数据已更改，更新视图
        packageAdapter.notifyDataSetChanged()
    }

    /**
     * Starts one lifecycle-scoped collection per flow. Only OrderCollector is built with
     * showLoading true, so only order creation shows the loading dialog. All five collectors toast
     * failure messages.
     */
    private fun collectResults() {
        launchInLifecycleScope {
            payViewModel.getPackages()
                .collect(PackageCollector(false, "Loading...", true, this@BuyActivity))
        }
        launchInLifecycleScope {
            payViewModel.getPayRolls()
                .collect(RollCollector(false, "Loading...", true, this@BuyActivity))
        }
        launchInLifecycleScope {
            payViewModel.getOrders()
                .collect(OrderCollector(true, "Loading...", true, this@BuyActivity))
        }
        launchInLifecycleScope {
            vipViewModel.userInfoResultFlow.collect(UserCollector(false, "Loading...", true))
        }
        launchInLifecycleScope {
            payViewModel.getEvaluations()
                .collect(EvaluationCollector(false, "Loading...", true, this@BuyActivity))
        }
    }

    /**
     * Branches on the clicked view's id; ids that match no case are ignored.
     */
    private fun onViewClick(view: View) {
        when (view.id) {
            // 记录按钮
            R.id.cl_buy_record -> BuyRecordActivity.start(this)

            R.id.tv_buy_pay -> {
                // 支付按钮，未选中套餐时不下单
                if (::pacBean.isInitialized) {
                    // Sends the package id as text together with the fixed channel and type
                    // strings; the resulting order is handled by OrderCollector.
                    payViewModel.createOrder(
                        pacBean.id.toString(),
                        "alipay",
                        "time",
                    )
                }
            }

            R.id.iv_title_back -> this.finishTransition()
            else -> {}
        }
    }

    /**
     * Reads the label's current text from the layout, registers the two terms as tags and replaces
     * the text with the span-decorated version. LinkMovementMethod is what makes the TextView pass
     * taps to the ClickableSpans.
     */
    private fun setupAgreementText() {
        val agreement = binding.firstLabel.text.toString()
        agreementTags.add(getString(R.string.tv_buy_user_agreement))
        agreementTags.add(getString(R.string.tv_buy_user_privacy))
        binding.firstLabel.text = buildClickableText(agreement, agreementTags)
        binding.firstLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 创建一个带有可点击文本的字符串。
     *
     * @param content 要处理的文本内容。
     * @param tag 包含需要设置为可点击的标签的列表。
     * @return 返回一个 CharSequence，其中指定的标签被设置为可点击的。
     */
    private fun buildClickableText(content: String, tag: ArrayList<String>): CharSequence {
        // Every occurrence of every tag gets its own AgreementSpan, found by trying a
        // case-sensitive match at each index of the content.
        val spannable = SpannableStringBuilder(content) // 创建一个 SpannableStringBuilder 用于存储内容和可点击的 span
        tag.forEach { t ->
            for (i in content.indices) { // 遍历内容中的每个字符
                // Example: content "Read A and B" with tags A and B gets spans over 5..6 and
                // 11..12. Near the end, regionMatches returns false when the tag would run past
                // the content, so no bounds check is needed.
                if (content.regionMatches(i, t, 0, t.length, false)) { // 检查内容是否从当前索引开始匹配标签
                    spannable.setSpan(
                        AgreementSpan(t, this),
                        i,
                        i + t.length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    ) // 设置可点击的 span
                }
            }
        }
        return spannable // 返回带有可点击 span 的 Spannable
    }

    /**
     * Formats packages[pos].price into the tv_package_money string. Both the load path and the tap
     * path call it with a position into the package list.
     */
    private fun updatePriceText(pos: Int) {
        binding.fifthLabel.text = getString(R.string.tv_package_money, packages[pos].price) // 更新价格文本
    }

    /**
     * 表示协议中的可点击文本 span。这个类扩展了 [ClickableSpan]，用于处理协议文本中的点击事件。
     *
     * @param text 表示协议中的文本内容，例如会员协议或隐私协议。
     * @param activity 一个 [BuyActivity] 的实例，用于处理点击事件后的相关操作。
     */
    class AgreementSpan(private val text: String, private val activity: BuyActivity) : ClickableSpan() {
        /**
         * 当 span 被点击时调用此方法
         *
         * @param widget 被点击的 span 所在的 View
         */
        override fun onClick(widget: View) {
            // Decides by the span's text, not by which span was tapped. Any span whose text
            // contains the user-agreement string opens the agreement page, and every other span
            // opens the privacy page, titled with tv_user_privacy.
            if (text.contains(activity.getString(R.string.tv_buy_user_agreement))) { // 检查文本中是否包含会员协议
                // The web dialog is opened on the current top activity rather than on the stored
                // activity reference.
                AppDialogHelper.openWeb(
                    ActivityUtils.getTopActivity(), WebBean(
                        activity.getString(R.string.tv_buy_user_agreement),
                        "https://www.agreement.example/user.html"
                    )
                ) // 打开会员协议页面
            } else {
                AppDialogHelper.openWeb(
                    ActivityUtils.getTopActivity(), WebBean(
                        activity.getString(R.string.tv_user_privacy),
                        "https://www.agreement.example/policy.html"
                    )
                ) // 打开隐私协议页面
            }
        }

        /**
         * Keeps the default link styling from super, then overrides the colour with color_178EB9
         * and removes the underline. The colour is read from APP.context, not from the activity.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = ContextCompat.getColor(APP.context, R.color.color_178EB9) // 设置可点击 span 的颜色
            ds.isUnderlineText = false // 设置可点击 span 不显示下划线
        }
    }

    /**
     * Collects the package flow. On success it replaces the package list and preselects
     * recommended items. On failure it dismisses loading by value.msg when that is non-null,
     * toasts the error if showMsg is set, and then branches on the code.
     */
    class PackageCollector<T : BaseResponse<*>>(
        private val showLoading: Boolean,
        private val msg: String,
        private val showMsg: Boolean,
        private val activity: BuyActivity
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            when (value) {
                is StartResponse<*> -> {
                    // 显示加载中
                    if (showLoading) {
                        APP.eventViewModel.showLoading(msg)
                    }
                }

                is SuccessResponse<*> -> {
                    // 在这里处理数据更新等操作。
                    activity.packages.clear()
                    activity.packages.addAll(value.ret_data as List<PackageBean>)
                    // Every package with is_recommend == 1 is marked selected. If several are
                    // recommended, the last one wins pacBean and the price text. For example,
                    // flags [0,1,1] select items 1 and 2, with pacBean set to item 2.
                    for (i in 0 until activity.packages.size) {
                        // 设置当前项是否被选中
                        activity.packages[i].isSelect = activity.packages[i].is_recommend == 1
                        // 如果当前项是被推荐的，则将其设置为选中的方案，并更新价格文本
                        if (activity.packages[i].is_recommend == 1) {
                            activity.pacBean = activity.packages[i]
                            activity.updatePriceText(i)
                        }
                    }
                    // Hands the refreshed list to the grid adapter. If no package is recommended,
                    // pacBean stays as it was, and stays unset on first load.
                    activity.packageAdapter.setList(activity.packages)
                }

                is EmptyResponse<*> -> {
                    // 空数据不做处理。
                }

                is FailureResponse<*> -> {
                    // 关闭加载提示
                    value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                    if (showMsg) {
                        APP.eventViewModel.showToast(value.exception.errorMessage)
                    }

                    // Code -2 clears all local data and opens login. Code -3 shows the failure
                    // dialog, which casts the top activity to FragmentActivity. Other codes do
                    // nothing more.
                    when (value.code) {
                        -2 -> {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        }

                        -3 -> {
                            AppDialogHelper.showFailureDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }

                        else -> {}
                    }
                }

                is CompletionResponse<*> -> {
                    // 隐藏加载提示
                    if (showLoading) {
                        // Completion dismisses by this collector's own msg, pairing with the
                        // showLoading call made on start.
                        APP.eventViewModel.dismissLoading(msg)
                    }
                }
            }
        }
    }

    /**
     * Collects the pay-roll flow and handles states the same way as PackageCollector. Success
     * replaces rollList and passes it to the looping roll adapter.
     */
    class RollCollector<T : BaseResponse<*>>(
        private val showLoading: Boolean,
        private val msg: String,
        private val showMsg: Boolean,
        private val activity: BuyActivity
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            when (value) {
                is StartResponse<*> -> {
                    // 显示加载中
                    if (showLoading) {
                        APP.eventViewModel.showLoading(msg)
                    }
                }

                is SuccessResponse<*> -> {
                    // 在这里处理数据更新等操作。
                    activity.rollList.clear()
                    activity.rollList.addAll(value.ret_data as List<PayRollBean>)
                    activity.rollAdapter.setList(activity.rollList)
                }

                is EmptyResponse<*> -> {
                    // 空数据不做处理。
                }

                is FailureResponse<*> -> {
                    // 关闭加载提示
                    value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                    if (showMsg) {
                        APP.eventViewModel.showToast(value.exception.errorMessage)
                    }

                    when (value.code) {
                        -2 -> {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        }

                        -3 -> {
                            AppDialogHelper.showFailureDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }

                        else -> {}
                    }
                }

                is CompletionResponse<*> -> {
                    // 隐藏加载提示
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(msg)
                    }
                }
            }
        }
    }

    /**
     * Collects the order flow. Because it is built with showLoading true, the dialog appears on
     * start and is dismissed on completion.
     */
    class OrderCollector<T : BaseResponse<*>>(
        private val showLoading: Boolean,
        private val msg: String,
        private val showMsg: Boolean,
        private val activity: BuyActivity
    ) : FlowCollector<T> {
        /**
         * On success, the url from the returned OrderBean goes to PayManager.pay2. payHelper was
         * built with this activity as its PayCallbackListener.
         */
        override suspend fun emit(value: T) {
            when (value) {
                is StartResponse<*> -> {
                    // 显示加载中
                    if (showLoading) {
                        APP.eventViewModel.showLoading(msg)
                    }
                }

                is SuccessResponse<*> -> {
                    // 在这里处理数据更新等操作。
                    activity.payHelper.pay2((value.ret_data as OrderBean).url)
                }

                is EmptyResponse<*> -> {
                    // 空数据不做处理。
                }

                is FailureResponse<*> -> {
                    // 关闭加载提示
                    value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                    if (showMsg) {
                        APP.eventViewModel.showToast(value.exception.errorMessage)
                    }

                    when (value.code) {
                        -2 -> {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        }

                        -3 -> {
                            AppDialogHelper.showFailureDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }

                        else -> {}
                    }
                }

                is CompletionResponse<*> -> {
                    // 隐藏加载提示
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(msg)
                    }
                }
            }
        }
    }

    /**
     * Collects the user-info flow and holds no activity reference, so it touches only LocalStore,
     * the event bus and the shared APP view model.
     */
    class UserCollector<T : BaseResponse<*>>(
        private val showLoading: Boolean,
        private val msg: String,
        private val showMsg: Boolean,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            when (value) {
                is StartResponse<*> -> {
                    // 显示加载中
                    if (showLoading) {
                        APP.eventViewModel.showLoading(msg)
                    }
                }

                is SuccessResponse<*> -> {
                    // 在这里处理数据更新等操作。
                    LocalStore.saveUser(value.ret_data as UserBean)
                    // After the user is saved, true is posted under event_pay_success. Any
                    // LiveEventBus observer of that key is notified after each successful user
                    // reload, including reloads from refresh.
                    LiveEventBus.get<Boolean>("event_pay_success").post(true)
                }

                is EmptyResponse<*> -> {
                    // 空数据不做处理。
                }

                is FailureResponse<*> -> {
                    // 关闭加载提示
                    value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                    if (showMsg) {
                        APP.eventViewModel.showToast(value.exception.errorMessage)
                    }

                    when (value.code) {
                        -2 -> {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        }

                        -3 -> {
                            AppDialogHelper.showFailureDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }

                        else -> {}
                    }
                }

                is CompletionResponse<*> -> {
                    // 隐藏加载提示
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(msg)
                    }
                }
            }
        }
    }

    /**
     * Collects the evaluation flow. Success replaces evaluationList. The load that feeds it is
     * only requested when app_comment_status is 1.
     */
    class EvaluationCollector<T : BaseResponse<*>>(
        private val showLoading: Boolean,
        private val msg: String,
        private val showMsg: Boolean,
        private val activity: BuyActivity
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            when (value) {
                is StartResponse<*> -> {
                    // 显示加载中
                    if (showLoading) {
                        APP.eventViewModel.showLoading(msg)
                    }
                }

                is SuccessResponse<*> -> {
                    // 在这里处理数据更新等操作。
                    activity.evaluationList.clear()
                    activity.evaluationList.addAll(value.ret_data as List<EvaluationBean>)
                    activity.evaluationAdapter.setList(activity.evaluationList)
                }

                is EmptyResponse<*> -> {
                    // 空数据不做处理。
                }

                is FailureResponse<*> -> {
                    // 关闭加载提示
                    value.msg?.let { APP.eventViewModel.dismissLoading(it) }
                    if (showMsg) {
                        APP.eventViewModel.showToast(value.exception.errorMessage)
                    }

                    // Same code handling as the other collectors: -2 clears local data and opens
                    // login, and -3 shows the failure dialog.
                    when (value.code) {
                        -2 -> {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        }

                        -3 -> {
                            AppDialogHelper.showFailureDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }

                        else -> {}
                    }
                }

                is CompletionResponse<*> -> {
                    // 隐藏加载提示
                    if (showLoading) {
                        APP.eventViewModel.dismissLoading(msg)
                    }
                }
            }
        }
    }

    /**
     * Starts the screen with a plain intent and no extras. Everything it shows comes from the view
     * models and LocalStore.
     */
    companion object {
        /**
         * 启动 BuyActivity。
         *
         * @param context 用于启动 BuyActivity 的上下文，通常是当前的 Activity 实例。
         */
        fun start(context: Context) = context.startActivity(Intent(context, BuyActivity::class.java))
    }
}
