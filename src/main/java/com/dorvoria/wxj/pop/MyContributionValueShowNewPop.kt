package com.dorvoria.wxj.pop

import android.content.Context
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.MyTaskNewContributionBean

/** Tells how many more tasks the direct fans finished on [MyTaskNewContributionBean.todayStr]. */
class MyContributionValueShowNewPop(context: Context, bean: MyTaskNewContributionBean) : TextPop(
    context, R.layout.pop_my_contribution_value_show_new, "贡献值提醒",
    "${bean.todayStr} 你的直推好友新完成了 ${bean.completeTaskSizeNew - bean.completeTaskSizeOld} 个任务，贡献值已更新"
)
