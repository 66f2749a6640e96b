/*
 * Queues a TextPop at priority 1 pointing to the newcomer training camp; its button opens
 * NewcomerTrainingCampActivity with the task's context once the popup starts closing.
 */
package com.dorvoria.wxj.utils.pop.task

import android.content.Context
import com.dorvoria.wxj.R
import com.dorvoria.wxj.activity.NewcomerTrainingCampActivity
import com.dorvoria.wxj.pop.TextPop
import com.dorvoria.wxj.utils.pop.PopupHelper

/** Points a new user to the training camp; its button opens it. */
class NewcomerTrainingTipsTask(private val context: Context) : PopupTask("NewcomerTrainingTipsPop", 1) {
    override fun show(onDismiss: () -> Unit) = PopupHelper.showPopup(
        TextPop(context, R.layout.pop_newcomer_training_tips, "新人培训", "跟着新人训练营，快速学会省钱赚钱", "去学习") {
            NewcomerTrainingCampActivity.startActivity(context)
        }, onDismiss
    )
}
