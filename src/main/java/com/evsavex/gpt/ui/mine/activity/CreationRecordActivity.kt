/*
 * Lists creation results kept in LocalStore, opens one on tap and deletes one after a long-press
 * dialog is confirmed. The list is reloaded from the store on every onResume and after each
 * deletion. Confirmation arrives as a Boolean on the LiveEventBus key "event_record_delete",
 * observed with this activity as lifecycle owner. A long click must first record selectedId and
 * selectedTime, because onRecordDeleted reads them to choose the record to remove.
 */
package com.evsavex.gpt.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.view.View
import app.databinding.ListWithTitleBinding
import app.store.LocalStore
import com.blankj.utilcode.util.BarUtils
import com.evsavex.gpt.R
import com.evsavex.gpt.base.BaseActivity
import com.evsavex.gpt.logic.model.CreationCommitBean
import com.evsavex.gpt.logic.model.CreationResultBean
import com.evsavex.gpt.ui.mine.adapter.CreationRecordAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import app.dialog.AppDialogHelper

class CreationRecordActivity : BaseActivity<ListWithTitleBinding>(R.layout.activity_creation_record) {

    /**
     * Declared var because loadRecords swaps in the freshly loaded list, which is then handed to
     * the adapter.
     */
    private var records = mutableListOf<CreationResultBean>()

    private val adapter by lazy { CreationRecordAdapter(records).apply { animationEnable = true } }

    // Id and time of the record picked by a long click, deleted once the dialog confirms
    private var selectedId = 0
    private var selectedTime = 0L

    override fun initData() {
        binding.list.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position -> onItemClick(adapter, view, position) }
        adapter.setOnItemLongClickListener { adapter, view, position -> onItemLongClick(adapter, view, position) }

        // Observing with this activity as owner ties the subscription to its lifecycle.
        LiveEventBus.get<Boolean>("event_record_delete").observe(this) { shouldDeleteRecord -> onRecordDeleted(shouldDeleteRecord) }
    }

    private fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        this.selectedId = this.adapter.getItem(position).id
        this.selectedTime = this.adapter.getItem(position).time
        AppDialogHelper.showDeleteRecordDialog(this)
        // Consumed, so the press does not also open the record.
        return true
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val creation = this@CreationRecordActivity.adapter.getItem(position)
        // Opens the result with an empty CreationCommitBean and false as the last argument.
        CreationResultActivity.start(this@CreationRecordActivity, creation, CreationCommitBean(), false)
    }

    override fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(binding.titleLayout.titleBar)
        binding.titleLayout.ivTitleBack.setOnClickListener(clickListener)
        binding.titleLayout.ivTitleBack.visibility = View.VISIBLE
        binding.titleLayout.tvTitle.text = getString(R.string.tv_creation_record_title)
    }

    /**
     * Reloading on each resume refreshes the list after returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        loadRecords()
    }

    private fun loadRecords() {
        // When hasCreationResults is false, the list and adapter keep whatever they showed before.
        if (LocalStore.hasCreationResults()) {
            records.clear()
            records = LocalStore.loadCreationResults()
            adapter.setList(records)
        }
    }

    private fun onRecordDeleted(value: Boolean) {
        // A selectedId of 0 means no record was long-pressed, so a confirmation event then does
        // nothing.
        if (value && selectedId != 0) {
            // Deletes only the selected record while results exist and clears the store
            // otherwise. In both cases the list is then reloaded.
            if (LocalStore.loadCreationResults().size > 0) {
                LocalStore.removeCreationResult(selectedId, selectedTime)
            } else {
                LocalStore.clearCreationResults()
            }
            loadRecords()
        }
    }

    private val clickListener = View.OnClickListener { v ->
        onViewClick(v)
    }

    /**
     * Only the back icon is wired to this listener here.
     */
    private fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_title_back -> finishTransition()
        }
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CreationRecordActivity::class.java))
        }
    }
}
