/*
 * Runnable that shows the update dialog on the given activity only when the check result's url is
 * non-empty.
 */
package com.evsavex.gpt.ui.main.activity

import com.blankj.utilcode.util.ObjectUtils
import com.evsavex.gpt.logic.model.CheckAppBean
import app.dialog.AppDialogHelper

class UpdateCheckTask(
    private val bean: CheckAppBean,
    private val activity: MainV2Activity
) : Runnable {
    override fun run() {
        if (ObjectUtils.isNotEmpty(bean.url)) {
            AppDialogHelper.showUpdateDialog(activity, bean)
        }
    }
}
