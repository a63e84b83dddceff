/*
 * Search screen that shows a row of hot-tag classes and a list of matching creations. initData
 * reads the class tag from the intent, starts collecting the view model's creations and
 * creationClasses flows through SearchResultCollector and HotTagsCollector, then fires the
 * requests. Those collectors write back into creations, classes, adapter and setResultVisible,
 * which is why these members are internal. Searches go through viewModel.searchCreations, either
 * with typed text and an empty id or with empty text and a class id. rootLayout and formLayout are
 * switched as a pair, so after any setResultVisible call exactly one is visible.
 */
package com.evsavex.gpt.ui.search.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import app.auth.AppViewModel
import app.common.SimpleTextWatcher
import app.common.launchInLifecycleScope
import app.databinding.CreationResultBinding
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.CreationBean
import com.evsavex.gpt.logic.model.CreationClassBean
import com.evsavex.gpt.ui.mine.activity.CreationCommitActivity
import com.evsavex.gpt.ui.mine.activity.FaceBackActivity
import com.evsavex.gpt.ui.mine.adapter.CreationAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hjq.shape.view.ShapeTextView

/**
 * 搜索
 */
class SearchActivity : BaseActivity<CreationResultBinding>(R.layout.activity_search) {

    /**
     * Set only in initData from the "bean" extra that start writes.
     */
    private lateinit var tag: CreationClassBean
    private val viewModel: AppViewModel by viewModels()
    /**
     * Shared with SearchResultCollector, which clears and refills this list in place; the adapter
     * keeps reading the same instance.
     */
    internal val creations: MutableList<CreationBean> = ArrayList()
    internal val adapter by lazy {
        CreationAdapter(creations).apply {
            animationEnable = true
        }
    }
    /**
     * Replaced wholesale by HotTagsCollector on each success, so positions from tag clicks match
     * the tags currently drawn.
     */
    internal var classes: MutableList<CreationClassBean> = ArrayList()
    private lateinit var rvFooter: View

    override fun initData() {
        // The cast throws if the extra is missing or of another type, so the screen must be opened
        // through start.
        tag = intent.getSerializableExtra("bean") as CreationClassBean
        /**
         * 加载数据
         */
        // Collected before the requests below, so their results can't come before the collectors.
        this.collectResults()

        // Only a tag with a non-empty title triggers the initial class search; otherwise the
        // screen opens without results.
        if (ObjectUtils.isNotEmpty(tag.title)) {
            //获取点击标签过来的类型
            binding.inputEdit.text = Editable.Factory.getInstance().newEditable(tag.title)
            //点击类型统计
            eventLogReport("click_class_search", tag.id.toString())
            //搜索结果展示
            viewModel.searchCreations("", tag.id.toString())
        }

        // Must run before addFooterView below, since rvFooter is lateinit and reading it unset
        // throws.
        this.initFooter()

        //加载推荐分类
        viewModel.loadCreationClasses("hot")
        //初始化创作列表
        binding.itemList.setAdapter(adapter)
        //列表底部
        adapter.addFooterView(rvFooter)
    }

    /**
     * 加载尾布局
     */
    private fun initFooter() {
        rvFooter = View.inflate(APP.context, R.layout.layout_creation_footer, null)
        val contact: ShapeTextView = rvFooter.findViewById(R.id.tv_face_back)
        contact.setOnClickListener(clickListener)
    }

    /**
     * 加载数据事件
     */
    private fun collectResults() {
        /**
         * 创作展示
         */
        launchInLifecycleScope {
            // Both collectors are built with showLoading false, so start and completion states
            // show and hide no loading indicator; showToast true lets failures surface as toasts.
            viewModel.creations.collect(
                    SearchResultCollector(
                            false,
                            "Loading...",
                            true,
                            this@SearchActivity
                    )
            )
        }

        /**
         * 推荐类型
         */
        launchInLifecycleScope {
            viewModel.creationClasses.collect(
                    HotTagsCollector(
                            false,
                            "Loading...",
                            true,
                            this@SearchActivity
                    )
            )
        }
    }

    override fun initView() {

        // Pushes the tag layout down by the status bar height so it isn't drawn beneath the bar.
        BarUtils.addMarginTopEqualStatusBarHeight(binding.tagLayout)
        // 给每一个能够触发事件的控件注册监听器
        binding.addIcon.setOnClickListener(clickListener)
        binding.titleText.setOnClickListener(clickListener)
        binding.removeIcon.setOnClickListener(clickListener)

        /**
         * 创作列表事件
         */
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        /**
         * 推荐标签监听搜索内容
         */
        binding.tagFlow.setOnTagClickListener { view, position, parent ->
            //点击标签进行搜索
            binding.inputEdit.text = Editable.Factory.getInstance().newEditable(classes.get(position).title)
            // A tag tap searches by class id with empty text, the same form initData uses.
            viewModel.searchCreations("", classes.get(position).id.toString())
        }

        /**
         * 搜索框变化事件
         */
        binding.inputEdit.addTextChangedListener(object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                // Clearing the text hides results, but typing never shows them; only a search
                // response through SearchResultCollector does.
                if (ObjectUtils.isEmpty(s.toString())) {
                    setResultVisible(false)
                }
                if (ObjectUtils.isNotEmpty(s.toString())) {
                    binding.removeIcon.visibility = View.VISIBLE
                } else {
                    binding.removeIcon.visibility = View.GONE
                }
            }
        })
    }

    /**
     * 点击创作、进入生成页面
     */
    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        // position comes from the list adapter, so it indexes creations as last set by
        // SearchResultCollector.
        val creationBean: CreationBean = this.adapter.getItem(position)
        val activity = ActivityUtils.getTopActivity()
        CreationCommitActivity.start(
                activity,
                creationBean.id,
                creationBean.name,
                creationBean.component,
                "generate"
        )
    }

    /**
     * 点击事件的处理都在这
     */
    private fun onClick(view: View) {
        // Every registered view shares clickListener, so the branch is chosen by view id; ids not
        // listed do nothing.
        when (view.id) {
            R.id.iv_search_back -> {
                finishTransition()
            }
            R.id.iv_search_delete -> {
                // Clearing the field also fires afterTextChanged, which hides results and the
                // remove icon; the direct call below keeps the result area hidden either way.
                binding.inputEdit.text = Editable.Factory.getInstance().newEditable("")
                setResultVisible(false)
            }
            R.id.tv_search_go -> {
                // Empty text stops here with a toast; otherwise it is sent as search text with an
                // empty class id.
                val content = binding.inputEdit.text.toString()
                //判断是否搜索为空
                if (ObjectUtils.isEmpty(content)) {
                    ToastUtils.showShort(getString(R.string.expect_some_examples))
                    return
                }
                viewModel.searchCreations(content, "")
            }
            R.id.tv_face_back -> {
                FaceBackActivity.start(this)
            }
            else -> {}
        }
    }

    /**
     * 显示搜索结果布局
     */
    internal fun setResultVisible(visible: Boolean) {
        // false restores the root layout and hides the results form; true does the reverse.
        if (!visible) {
            binding.rootLayout.visibility = View.VISIBLE
            binding.formLayout.visibility = View.GONE
        } else {
            binding.rootLayout.visibility = View.GONE
            binding.formLayout.visibility = View.VISIBLE
        }

    }

    /**
     * 监听事件
     */
    private val clickListener: View.OnClickListener = View.OnClickListener { view ->
        this.onClick(
                view
        )
    }

    companion object {
        /**
         * Counterpart of initData: the tag is stored under "bean", which initData reads back and
         * casts.
         */
        fun start(context: Context, tag: CreationClassBean) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("bean", tag)
            context.startActivity(intent)
        }
    }
}
