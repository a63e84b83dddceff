/*
 * Shows a page of creation templates: a top banner carousel, a paged carousel of creation classes,
 * and a list of creations with a feedback footer. initData wires the scroll and refresh listeners,
 * starts three collectors on the view model's banners, creationClasses and creations streams, and
 * then fires the three loads. A pull-to-refresh repeats the same three loads. Each collector turns
 * response states into UI updates, and failure codes -2 and -3 send the user to login or to a pay
 * dialog. The scroll position sets the title bar tint and the status bar font, and that font
 * choice is kept so onResume can restore it.
 */
package app.assistant

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseFragment
import com.evsavex.gpt.logic.model.BannerBean
import com.evsavex.gpt.logic.model.CreationBean
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.logic.model.WebBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.evsavex.gpt.ui.mine.activity.BuyActivity
import com.evsavex.gpt.ui.mine.activity.CreationCommitActivity
import com.evsavex.gpt.ui.mine.activity.FaceBackActivity
import com.evsavex.gpt.ui.mine.adapter.CreationAdapter
import com.evsavex.gpt.ui.search.activity.SearchActivity
import com.evsavex.gpt.ui.web.activity.UrlWebActivity
import com.gyf.immersionbar.ImmersionBar
import com.liaoinstan.springview.widget.SpringView
import com.evsavex.gpt.R
import app.auth.AppViewModel
import app.common.launchInFragmentScope
import app.creation.banner.CreationBannerAdapter
import app.creation.banner.CreationClassBannerAdapter
import app.databinding.HomeBaseBinding
import app.dialog.AppDialogHelper
import app.store.LocalStore
import widget.RecordHeaderView

class CreationFragment : BaseFragment<HomeBaseBinding>(R.layout.fragment_creation) {

    private val viewModel: AppViewModel by viewModels()

    /**
     * Backing list for the top carousel; cleared and refilled on each successful banners response.
     */
    private val banners = mutableListOf<BannerBean>()
    /**
     * Holds the JSON page strings built from the class list; it is refilled together with the
     * class carousel.
     */
    private val bannerJsons = mutableListOf<String>()
    /**
     * Shared by the adapter and by handleBannerClick, which searches it for a banner's "tpl"
     * target; it is refilled in place on each creations success.
     */
    private val creations = mutableListOf<CreationBean>()
    private val creationAdapter by lazy { CreationAdapter(creations).apply { animationEnable = true } }
    /**
     * Measured height of the top banner, used as the divisor for the scroll ratio.
     */
    private var headerHeight = 0
    /**
     * Last status bar font choice made while scrolling; it is true once the scroll passes half the
     * header height.
     */
    private var statusBarDark = false

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle.
         */
        fun newInstance(): CreationFragment {
            val args = Bundle()
            val fragment = CreationFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Inflated in initFooter and attached by the creations collector after each successful load.
     */
    private lateinit var footerView: View

    override fun initView() {
        // Pushes the top bar down by the status bar height so it sits below the status bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTop)
        binding.imageLeft.setOnClickListener(clickListener)
        binding.titleText.setOnClickListener(clickListener)
    }

    override fun initData() {

        // Measured once here; the scroll listener reuses this value on every scroll event.
        headerHeight = SizeUtils.getMeasuredHeight(binding.bannerTop)
        // The ratio r is scrollY / headerHeight. For a 400 px header and scrollY 300, r is 0.75:
        // the bottom image alpha becomes 0.75, the left and right icons and the title become
        // selected, and the status bar switches to dark font.
        binding.scrollContent.setOnScrollChangeListener { v: View, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int ->
            binding.imageBottom.alpha = (scrollY.toFloat() / headerHeight)
            binding.imageRight.isSelected = (scrollY.toFloat() / headerHeight > 0.5)
            binding.imageLeft.isSelected = (scrollY.toFloat() / headerHeight > 0.5)
            binding.titleText.isSelected = (scrollY.toFloat() / headerHeight > 0.5)
            ImmersionBar.with(this).statusBarDarkFont(scrollY.toFloat() / headerHeight > 0.5, 0.2f).init()
            statusBarDark = (scrollY.toFloat() / headerHeight > 0.5)
        }

        binding.recyclerView.apply {
            setHasFixedSize(false)
            // Nested scrolling is off, so the outer scroll view scrolls the list instead of the
            // list scrolling itself.
            isNestedScrollingEnabled = false
            isFocusable = false
            adapter = creationAdapter
        }
        // Opens the commit screen for the tapped template in "generate" mode.
        creationAdapter.setOnItemClickListener { _, _, position ->
            val item = creationAdapter.getItem(position)
            CreationCommitActivity.start(ActivityUtils.getTopActivity(), item.id, item.name, item.component, "generate")
        }

        binding.springView.header = RecordHeaderView(context)
        // Refresh reissues all three loads; only the creations collector ends the refresh
        // animation, on its CompletionResponse.
        binding.springView.listener = object : SpringView.OnFreshListener {
            override fun onRefresh() {
                viewModel.loadBanners()
                viewModel.loadCreationClasses("")
                viewModel.searchCreations("", "")
            }

            override fun onLoadmore() {

            }
        }

        // The footer is inflated before the collectors start, because the creations success branch
        // attaches it.
        initFooter()
        // The collectors are launched before the first three requests are issued.
        launchDataLoads()
        viewModel.loadBanners()
        viewModel.loadCreationClasses("")
        viewModel.searchCreations("", "")
    }

    /**
     * Starts one collector per view model stream. Each maps StartResponse, SuccessResponse,
     * FailureResponse and CompletionResponse to UI work, and ignores EmptyResponse. showLoading is
     * false, so the loading dialog is never shown or dismissed by name here.
     */
    private fun launchDataLoads() {
        // Loading indicator stays off for these requests; failures are shown as toasts
        val showLoading = false
        val loadingMessage = "Loading..."
        val toastOnFailure = true
        launchInFragmentScope {
            viewModel.creations.collect {
                when (it) {
                    is StartResponse -> if (showLoading) APP.eventViewModel.showLoading(loadingMessage)
                    is SuccessResponse<*> -> {
                        val retData = it.ret_data as List<CreationBean>
                        // The list is cleared and refilled rather than replaced, so the adapter
                        // and handleBannerClick keep seeing the same list object.
                        creations.clear()
                        creations.addAll(retData)
                        creationAdapter.setList(creations)
                        // Removing footers before adding one keeps exactly one footer after
                        // repeated refreshes.
                        creationAdapter.removeAllFooterView()
                        creationAdapter.addFooterView(footerView)
                    }
                    is EmptyResponse -> {}
                    is FailureResponse -> {
                        // A non-null msg is passed to dismissLoading whatever the failure code.
                        it.msg?.let { it1 -> APP.eventViewModel.dismissLoading(it1) }
                        if (toastOnFailure) APP.eventViewModel.showToast(it.exception.errorMessage)

                        // Code -2 clears all local storage, then opens login; code -3 shows the
                        // pay dialog over the top activity, which must be a FragmentActivity for
                        // the cast to succeed.
                        if (it.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (it.code == -3) {
                            AppDialogHelper.showPayDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> {
                        // Ends the pull-to-refresh animation once the request is over, whatever
                        // its result.
                        binding.springView.onFinishFreshAndLoad()
                        if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
        launchInFragmentScope {
            viewModel.banners.collect {
                when (it) {
                    is StartResponse -> if (showLoading) APP.eventViewModel.showLoading(loadingMessage)
                    is SuccessResponse<*> -> {
                        val retData = it.ret_data as List<BannerBean>
                        banners.clear()
                        banners.addAll(retData)
                        // A new adapter is set on every success, and the click listener is
                        // attached again each time.
                        binding.bannerTop
                            .setAdapter(CreationBannerAdapter(banners))
                            .addBannerLifecycleObserver(this@CreationFragment)//添加生命周期观察者
                            .setIndicator(binding.indicatorBottom, false)
                            .setOnBannerListener { data, _ -> handleBannerClick(data as BannerBean) }
                    }
                    is EmptyResponse -> {}
                    is FailureResponse -> {
                        it.msg?.let { it1 -> APP.eventViewModel.dismissLoading(it1) }
                        if (toastOnFailure) APP.eventViewModel.showToast(it.exception.errorMessage)
                        if (it.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (it.code == -3) {
                            AppDialogHelper.showPayDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> {
                        // The banner collector does not end the refresh animation.
                        if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
        launchInFragmentScope {
            viewModel.creationClasses.collect {
                when (it) {
                    is StartResponse -> if (showLoading) APP.eventViewModel.showLoading(loadingMessage)
                    is SuccessResponse<*> -> {
                        val retData = it.ret_data as List<*>
                        bannerJsons.clear()

                        // Group the items into pages of five, each page serialized to JSON
                        val classes = mutableListOf<String>()
                        val length = 5
                        // The number of pages is the ceiling of size / 5. For 12 classes, quotient
                        // is 3, giving pages 0..4, 5..9 and 10..11. An empty list gives 0 pages,
                        // so the carousel gets no pages.
                        val quotient = Math.ceil(retData.size.toDouble() / length).toInt()
                        for (i in 0 until quotient) {
                            // The last page takes whatever remains, which may be fewer than five
                            // items; earlier pages hold exactly five.
                            if (i == quotient - 1) {
                                classes.add(GsonUtils.toJson(retData.subList(i * length, retData.size)))
                            } else {
                                classes.add(GsonUtils.toJson(retData.subList(i * length, i * length + length)))
                            }
                        }
                        bannerJsons.addAll(classes)
                        // Each carousel page receives one JSON string holding up to five classes.
                        binding.bannerBottom
                            .setAdapter(CreationClassBannerAdapter(classes))
                            .addBannerLifecycleObserver(this@CreationFragment)//添加生命周期观察者
                            .setIndicator(binding.indicatorTop, false)
                    }
                    is EmptyResponse -> {}
                    is FailureResponse -> {
                        it.msg?.let { it1 -> APP.eventViewModel.dismissLoading(it1) }
                        if (toastOnFailure) APP.eventViewModel.showToast(it.exception.errorMessage)
                        if (it.code == -2) {
                            LocalStore.clearAll()
                            LoginActivity.start(ActivityUtils.getTopActivity())
                        } else if (it.code == -3) {
                            AppDialogHelper.showPayDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                        }
                    }
                    is CompletionResponse -> {
                        if (showLoading) APP.eventViewModel.dismissLoading(loadingMessage)
                    }
                }
            }
        }
    }

    /**
     * The footer is inflated with no parent; only its feedback text gets the shared click
     * listener.
     */
    private fun initFooter() {
        footerView = View.inflate(APP.context, R.layout.layout_creation_footer, null)
        footerView.findViewById<TextView>(R.id.tv_face_back).setOnClickListener(clickListener)
    }

    /**
     * Logs the click with the banner id, then routes on type. A type other than "tpl", "url" or
     * "pkg" does nothing beyond logging.
     */
    private fun handleBannerClick(data: BannerBean) {
        eventLogReport("click_banner", data.id.toString())
        when (data.type) {
            "tpl" -> {
                // Every creation whose id, as a string, equals the banner path is opened; if none
                // match, nothing opens. The list holds whatever the last creations load returned.
                for (obj in creations) {
                    if (obj.id.toString() == data.path) {
                        CreationCommitActivity.start(ActivityUtils.getTopActivity(), obj.id, obj.name, obj.component, "generate")
                    }
                }
            }
            "url" -> {
                // Opens a web page titled with the banner title, using the banner path as the
                // address.
                UrlWebActivity.start(ActivityUtils.getTopActivity(), WebBean(data.title, data.path))
            }
            "pkg" -> {
                BuyActivity.start(ActivityUtils.getTopActivity())
            }
        }
    }

    /**
     * Shared handler that routes by view id; views with other ids do nothing.
     */
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_face_back -> {
                FaceBackActivity.start(ActivityUtils.getTopActivity())
            }
            R.id.iv_creation_buy -> {
                eventLogReport("click_creation_buy", "")
                BuyActivity.start(ActivityUtils.getTopActivity())
            }
            R.id.stv_creation_search -> {
                eventLogReport("click_creation_search", "")
                // Search opens with a default-constructed class bean.
                SearchActivity.start(ActivityUtils.getTopActivity(), CreationClassBean())
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the saved font choice, since returning to the fragment does not trigger a
        // scroll event.
        ImmersionBar.with(this).statusBarDarkFont(statusBarDark, 0.2f).init()
    }
}
