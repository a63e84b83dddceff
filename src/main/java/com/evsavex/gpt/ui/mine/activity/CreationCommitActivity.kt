/*
 * Shows a form whose sections (title, keyword, word count, language, tone, description) appear or
 * hide according to a CreationComponentBean passed in the launching Intent, checks the enabled
 * inputs on submit and hands them to CreationResultActivity. initView reads the Intent into the
 * lateinit fields that initData then uses to build the form, so initView has to run first or the
 * lateinit reads throw. Text watchers cap the title, keyword and description lengths and keep
 * their counters current, while LiveEventBus events fill the language and tone labels. A collector
 * on viewModel.result shows and dismisses loading, stores a successful result and closes the
 * screen, or reports a failure by its code.
 */
package com.evsavex.gpt.ui.mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import app.common.SimpleTextWatcher
import app.common.launchInLifecycleScope
import app.databinding.FormBaseBinding
import app.dialog.AppDialogHelper
import app.store.LocalStore
import app.auth.AppViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ObjectUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.APP
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.CreationCommitBean
import com.evsavex.gpt.logic.model.CreationComponentBean
import com.evsavex.gpt.logic.model.CreationResultBean
import com.evsavex.gpt.logic.model.ResultBean
import com.evsavex.gpt.logic.network.model.CompletionResponse
import com.evsavex.gpt.logic.network.model.EmptyResponse
import com.evsavex.gpt.logic.network.model.FailureResponse
import com.evsavex.gpt.logic.network.model.StartResponse
import com.evsavex.gpt.logic.network.model.SuccessResponse
import com.evsavex.gpt.ui.login.activity.LoginActivity
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * Uses FormBaseBinding fields for the six sections; each section's views sit in one of group1 to
 * group6 so a whole section can be hidden at once.
 */
class CreationCommitActivity : BaseActivity<FormBaseBinding>(R.layout.activity_creation_commit) {

    private val viewModel by viewModels<AppViewModel>()

    /**
     * Set from the "bean" extra in initView; syncPlaceholders later writes the current inputs into
     * it, and the same object goes into every CreationResultBean built here.
     */
    private lateinit var component: CreationComponentBean
    /**
     * "generate" shows stored placeholders as hints on empty fields; any other value, including
     * "null" from a missing extra, fills them in as editable text.
     */
    private lateinit var type: String
    private var creationId = 0
    private var titleName = ""
    /**
     * These submit values are refreshed only for sections whose name is non-empty; the others keep
     * their start values ("" or 0) when passed on.
     */
    private var titleText = ""
    private var keywordText = ""
    private var wordNum = 0
    private var descText = ""
    private var toneText = ""
    private var langText = ""
    /**
     * Caret positions recorded by the watchers just before they trim an over-long field.
     */
    private var titleSelectionStart = 0
    private var titleSelectionEnd = 0
    private var keywordSelectionStart = 0
    private var keywordSelectionEnd = 0
    private var descSelectionStart = 0
    private var descSelectionEnd = 0


    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    override fun initData() {

        // Each event replaces the language label text; the label is also what the submit check
        // reads.
        LiveEventBus.get<String>("event_condition_lang").observe(this) {
            binding.label6.text = it as String
        }
        LiveEventBus.get<String>("event_condition_tone").observe(this) {
            binding.label11.text =  it as String
        }


        // bindComponent fills the views before the watchers it attaches can fire, and the
        // collector is started once per initData call.
        bindComponent()
        collectGenerationResult()
    }

    override fun initView() {
        // The cast throws if the "bean" extra is missing or of another type, so start() is the
        // expected way in.
        component = intent.getSerializableExtra("bean") as CreationComponentBean
        creationId = intent.getIntExtra("id", 0)
        // toString() turns a missing title into the text "null" rather than null.
        titleName = intent.getStringExtra("title").toString()
        type = intent.getStringExtra(AppDialogHelper.typeKey()).toString()

        // The id is logged as text, so a missing id is reported as "0".
        eventLogReport("click_creation", creationId.toString())
        binding.titleInclude.ivTitleBack.visibility = View.VISIBLE
        binding.titleInclude.ivTitleBack.setOnClickListener(clickListener)
        binding.titleInclude.tvTitle.text = titleName
        binding.tvCommit.setOnClickListener(clickListener)
        binding.label6.setOnClickListener(clickListener)
        binding.label11.setOnClickListener(clickListener)
    }


    /**
     * Built as a property when the activity is constructed, so it is already set when initView
     * attaches it.
     */
    private val clickListener = View.OnClickListener { view ->

        when (view.id) {
            // Checks run in a fixed order and the first empty or invalid enabled field shows its
            // toast and stops the submit; disabled sections are skipped entirely.
            R.id.tv_creation_commit -> {
                //生成
                if (ObjectUtils.isNotEmpty(component.title.name)) {
                    titleText = binding.addressEdit.text.toString()
                    if (ObjectUtils.isEmpty(titleText)) {
                        ToastUtils.showShort(getString(R.string.tv_creation_et_input_title))
                        return@OnClickListener
                    }
                }
                if (ObjectUtils.isNotEmpty(component.keyword.name)) {
                    keywordText = binding.phoneEdit.text.toString()
                    if (ObjectUtils.isEmpty(keywordText)) {
                        ToastUtils.showShort(getString(R.string.tv_creation_et_input_key))
                        return@OnClickListener
                    }
                }
                if (ObjectUtils.isNotEmpty(component.word_num.name)) {
                    // Trimmed before parsing, so " 300 " gives 300, while "" or "abc" gives null
                    // and is rejected with a long toast.
                    val parsedWordNum = binding.codeEdit.text.toString().trim().toIntOrNull()
                    if (parsedWordNum == null) {
                        ToastUtils.showLong(getString(R.string.tv_creation_et_input_word))
                        return@OnClickListener
                    }
                    wordNum = parsedWordNum
                    // Only values above 500 are rejected; for example 500 passes and 501 stops the
                    // submit.
                    if (wordNum > 500) {
                        ToastUtils.showShort(getString(R.string.creation_wordnum_error))
                        return@OnClickListener
                    }
                }
                if (ObjectUtils.isNotEmpty(component.lang.name)) {
                    langText = binding.label6.text.toString()
                    if (ObjectUtils.isEmpty(langText)) {
                        ToastUtils.showShort(getString(R.string.tv_creation_et_input_lang))
                        return@OnClickListener
                    }
                }
                if (ObjectUtils.isNotEmpty(component.tone.name)) {
                    toneText = binding.label11.text.toString()
                    if (ObjectUtils.isEmpty(toneText)) {
                        ToastUtils.showShort(getString(R.string.tv_creation_et_input_tone))
                        return@OnClickListener
                    }
                }
                if (ObjectUtils.isNotEmpty(component.desc.name)) {
                    descText = binding.nameEdit.text.toString()
                    if (ObjectUtils.isEmpty(descText)) {
                        ToastUtils.showShort(getString(R.string.tv_creation_et_input_desc))
                        return@OnClickListener
                    }
                }

                // The return value is unused here; the call matters for its side effect on
                // component, which travels inside the result bean below.
                syncPlaceholders()
                val condition = CreationCommitBean(creationId, titleText, keywordText, descText, toneText, langText, wordNum)
                // The content is empty at this point and the subtitle joins both titles, e.g.
                // titleName "Poem" and titleText "Spring" give "Poem-Spring".
                val result = CreationResultBean(creationId, titleName, "", titleName + "-" + titleText, TimeUtils.getNowMills(), component)
                eventLogReport("click_creation_result", creationId.toString())
                CreationResultActivity.start(this@CreationCommitActivity, result, condition, true)
            }
            R.id.iv_title_back -> {
                finishTransition()
            }

            // The dialog gets the section name, a key naming the condition, and that section's
            // option values.
            R.id.tv_commit_language_content -> AppDialogHelper.showConditionDialog(this@CreationCommitActivity, component.lang.name, "lang", component.lang.value)
            R.id.tv_commit_tone_content -> AppDialogHelper.showConditionDialog(this@CreationCommitActivity, component.tone.name, "tone", component.tone.value)
        }
    }

    /**
     * Copies all six current inputs into the placeholders, hidden sections included, so a later
     * non-"generate" opening with this component shows them as prefilled text.
     */
    private fun syncPlaceholders(): CreationComponentBean {
        component.title.placeholder = binding.addressEdit.text.toString()
        component.keyword.placeholder = binding.phoneEdit.text.toString()
        component.desc.placeholder = binding.nameEdit.text.toString()
        component.word_num.placeholder = binding.codeEdit.text.toString()
        component.lang.placeholder = binding.label6.text.toString()
        component.tone.placeholder = binding.label11.text.toString()

        return component
    }


    @SuppressLint("SetTextI18n")
    private fun bindComponent() {
        // Each section follows one pattern: an empty name hides its group; otherwise the label is
        // set and a non-empty placeholder becomes a hint or prefilled text.
        if (ObjectUtils.isEmpty(component.title.name)) {
            binding.group5.visibility = View.GONE
        } else {
            binding.label8.text = component.title.name
            if (ObjectUtils.isNotEmpty(component.title.placeholder)) {

                if (type == "generate") {
                    binding.addressEdit.hint = Editable.Factory.getInstance().newEditable(component.title.placeholder)
                    // A hint leaves the field empty, so the counter starts at zero; prefilled text
                    // starts at its length, e.g. "Spring" with max 20 shows "6/20".
                    binding.label9.text = "0/${component.title.max}"
                } else {
                    binding.addressEdit.text = Editable.Factory.getInstance().newEditable(component.title.placeholder)
                    binding.label9.text = "${component.title.placeholder.length}/${component.title.max}"
                }
            }
        }

        if (ObjectUtils.isEmpty(component.keyword.name)) {
            binding.group2.visibility = View.GONE
        } else {
            binding.label3.text = component.keyword.name
            if (ObjectUtils.isNotEmpty(component.keyword.placeholder)) {

                if (type == "generate") {
                    binding.phoneEdit.hint = Editable.Factory.getInstance().newEditable(component.keyword.placeholder)
                    binding.label4.text = "0/${component.keyword.max}"
                } else {
                    binding.phoneEdit.text = Editable.Factory.getInstance().newEditable(component.keyword.placeholder)
                    binding.label4.text = "${component.keyword.placeholder.length}/${component.keyword.max}"
                }
            }
            binding.label4.maxLines = component.keyword.max
        }
        if (ObjectUtils.isEmpty(component.word_num.name)) {
            binding.group4.visibility = View.GONE
        } else {
            binding.label7.text = component.word_num.name
            // The word count section has no counter and no watcher, so its length is not capped
            // here.
            if (ObjectUtils.isNotEmpty(component.word_num.placeholder)) {
                if (type == "generate") {
                    binding.codeEdit.hint = Editable.Factory.getInstance().newEditable(component.word_num.placeholder)
                } else {
                    binding.codeEdit.text = Editable.Factory.getInstance().newEditable(component.word_num.placeholder)
                }
            }
        }

        if (ObjectUtils.isEmpty(component.desc.name)) {
            binding.group1.visibility = View.GONE
        } else {
            binding.label1.text = component.desc.name
            if (ObjectUtils.isNotEmpty(component.desc.placeholder)) {
                if (type == "generate") {
                    binding.nameEdit.hint = Editable.Factory.getInstance().newEditable(component.desc.placeholder)
                    binding.label2.text = "0/${component.desc.max}"
                } else {
                    binding.nameEdit.text = Editable.Factory.getInstance().newEditable(component.desc.placeholder)
                    binding.label2.text = "${component.desc.placeholder.length}/${component.desc.max}"
                }
            }
            binding.label2.maxLines = component.desc.max
        }
        if (ObjectUtils.isEmpty(component.lang.name)) {
            binding.group3.visibility = View.GONE
        } else {
            binding.label5.text = component.lang.name
            if (ObjectUtils.isNotEmpty(component.lang.placeholder)) {
                if (type == "generate") {
                    // The language and tone values are plain labels, so the placeholder string is
                    // set directly without an Editable.
                    binding.label6.hint = component.lang.placeholder
                } else {
                    binding.label6.text = component.lang.placeholder
                }
            }
        }

        if (ObjectUtils.isEmpty(component.tone.name)) {
            binding.group6.visibility = View.GONE
        } else {
            binding.label10.text = component.tone.name
            if (ObjectUtils.isNotEmpty(component.tone.placeholder)) {
                if (type == "generate") {
                    binding.label11.hint = component.tone.placeholder
                } else {
                    binding.label11.text = component.tone.placeholder
                }
            }
        }
        // Attached after the prefill above, so the setText calls in bindComponent do not run the
        // trimming logic.
        bindTextWatchers()
    }

    /**
     * Title, keyword and description each get a watcher; they differ only in which caret position
     * they restore after trimming.
     */
    private fun bindTextWatchers() {
        binding.addressEdit.addTextChangedListener(object : SimpleTextWatcher {
            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)

                titleSelectionStart = binding.addressEdit.selectionStart
                titleSelectionEnd = binding.addressEdit.selectionEnd
                // With max 5, typing "x" at the end of "abcde" gives length 6 and caret 6, so
                // delete(5, 6) removes the new character and leaves "abcde".
                if (s.length > component.title.max) {
                    s.delete(titleSelectionStart - 1, titleSelectionEnd)
                    // setText makes this watcher run again; that nested call sees the text within
                    // max, so it only updates the counter.
                    binding.addressEdit.setText(Editable.Factory.getInstance().newEditable(s))
                    binding.addressEdit.setSelection(titleSelectionStart)
                }
                // The counter always shows the length after any trim, e.g. "5/5" in the example
                // above.
                binding.label9.text = "${s.length}/${component.title.max}"
            }
        })

        binding.phoneEdit.addTextChangedListener(object : SimpleTextWatcher {

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                keywordSelectionStart = binding.phoneEdit.selectionStart
                keywordSelectionEnd = binding.phoneEdit.selectionEnd
                if (s.length > component.keyword.max) {
                    s.delete(keywordSelectionStart - 1, keywordSelectionEnd)
                    binding.phoneEdit.setText(Editable.Factory.getInstance().newEditable(s))
                    // The caret is put at index max, which is the end of the trimmed text.
                    binding.phoneEdit.setSelection(component.keyword.max)
                }
                binding.label4.text = "${s.length}/${component.keyword.max}"
            }
        })

        binding.nameEdit.addTextChangedListener(object : SimpleTextWatcher {

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                descSelectionStart = binding.nameEdit.selectionStart
                descSelectionEnd = binding.nameEdit.selectionEnd
                if (s.length > component.desc.max) {
                    s.delete(descSelectionStart - 1, descSelectionEnd)
                    binding.nameEdit.setText(Editable.Factory.getInstance().newEditable(s))
                    binding.nameEdit.setSelection(component.desc.max)
                }
                binding.label2.text = "${s.length}/${component.desc.max}"
            }
        })
    }


    /**
     * The collector runs in a lifecycle-bound coroutine and reacts to each state that
     * viewModel.result emits.
     */
    private fun collectGenerationResult() {
        launchInLifecycleScope {
            val loadingText = getString(R.string.tv_creation_result_generating)
            // These flags are fixed, so loading is always shown and dismissed, and the toast
            // through eventViewModel never appears; the ToastUtils toast below still does.
            val isShowDismissDialog = true
            val isShowErrorToast = false

            viewModel.result.collect {
                when (it) {

                    is StartResponse -> {
                        if(isShowDismissDialog) {
                            APP.eventViewModel.showLoading(loadingText)
                        }
                    }

                    is CompletionResponse -> {
                        if (isShowDismissDialog) {
                            APP.eventViewModel.dismissLoading(loadingText)
                        }
                    }
                    is EmptyResponse -> {
                        //Do nothing
                    }

                    is SuccessResponse -> {
                        // The first entry of the returned list becomes the result content; an
                        // empty list only shows an error toast and keeps the screen open.
                        val data = it.ret_data as ResultBean
                        if (ObjectUtils.isEmpty(data.list)) {
                            ToastUtils.showShort("生成结果出错，请稍后重试")
                        } else {
                            val result = CreationResultBean(creationId, titleName, data.list[0], titleName + "-" + titleText, TimeUtils.getNowMills(), component)
                            // The result is stored before the screen closes, so it carries the
                            // title text captured at the last submit.
                            LocalStore.saveCreationResult(result)
                            finishTransition()
                        }
                    }

                    is FailureResponse -> {

                        // Loading is dismissed with the failure message only when one is present.
                        it.msg?.let { msg ->
                            APP.eventViewModel.dismissLoading(msg)
                        }
                        if (isShowErrorToast) {
                            APP.eventViewModel.showToast(it.exception.errorMessage)
                        }

                        // Code -2 clears local storage and opens login from the top activity; -3
                        // opens the pay dialog, whose cast needs the top activity to be a
                        // FragmentActivity; other codes get only the toast and log below.
                        when (it.code) {
                            -2 -> {
                                LocalStore.clearAll()

                                LoginActivity.start(ActivityUtils.getTopActivity())
                            }
                            -3 -> {
                                AppDialogHelper.showPayDialog(ActivityUtils.getTopActivity() as FragmentActivity)
                            }
                        }

                        // Shown for every failure, including the -2 and -3 cases handled above.
                        ToastUtils.showShort(it.exception.errorMessage)
                        LogUtils.e("ERROR", it.exception.errorMessage)
                    }
                }

            }
        }
    }

    companion object {

        /**
         * The extra keys written here are the ones initView reads, so both sides must change
         * together.
         */
        fun start(context: Context, id: Int, titleName: String, component: CreationComponentBean, type: String) {
            val intent = Intent(context, CreationCommitActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("title", titleName)
            intent.putExtra("bean", component)
            intent.putExtra(AppDialogHelper.typeKey(), type)
            context.startActivity(intent)
        }
    }

}
