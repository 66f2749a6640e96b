package com.dorvoria.wxj.activity

import android.content.Context
import com.dorvoria.wxj.R

// The screens the Mine tab opens, in their plainest form (title bar only).

class MyOrderActivity : PlainActivity("我的订单", R.layout.activity_my_order) {
    companion object {
        fun startActivity(context: Context) = context.open<MyOrderActivity>()
    }
}

class InviteFriendsActivity : PlainActivity("邀请好友", R.layout.activity_invite_friends) {
    companion object {
        fun startActivity(context: Context) = context.open<InviteFriendsActivity>()
    }
}

class SelectedProductsActivity : PlainActivity("精选商品", R.layout.activity_selected_products) {
    companion object {
        fun startActivity(context: Context) = context.open<SelectedProductsActivity>()
    }
}

class AddWxNumActivity : PlainActivity("添加微信", R.layout.activity_add_wx_num) {
    companion object {
        fun startActivity(context: Context) = context.open<AddWxNumActivity>()
    }
}

class ServiceProviderContactInfoActivity : PlainActivity("查询导师", R.layout.activity_service_provider_contact_info) {
    companion object {
        fun startActivity(context: Context) = context.open<ServiceProviderContactInfoActivity>()
    }
}

class CityPartnerApplyActivity : PlainActivity("城市合伙人", R.layout.activity_city_partner_apply) {
    companion object {
        fun startActivity(context: Context) = context.open<CityPartnerApplyActivity>()
    }
}

class NewcomerGuidanceActivity : PlainActivity("新人指导", R.layout.activity_newcomer_guidance) {
    companion object {
        fun startActivity(context: Context) = context.open<NewcomerGuidanceActivity>()
    }
}

class NewcomerTrainingCampActivity : PlainActivity("新人训练营", R.layout.activity_newcomer_training_camp) {
    companion object {
        fun startActivity(context: Context) = context.open<NewcomerTrainingCampActivity>()
    }
}

class TaskActivity : PlainActivity("任务中心", R.layout.activity_task) {
    companion object {
        fun startActivity(context: Context) = context.open<TaskActivity>()
    }
}

class TaskIncomeDetailsActivity : PlainActivity("广告收益明细", R.layout.activity_task_income_details) {
    companion object {
        fun startActivity(context: Context) = context.open<TaskIncomeDetailsActivity>()
    }
}

class UpgradeCenterActivity : PlainActivity("升级中心", R.layout.activity_upgrade_center) {
    companion object {
        fun startActivity(context: Context) = context.open<UpgradeCenterActivity>()
    }
}

class WaitExchangedContributionValueActivity : PlainActivity("待兑换贡献值", R.layout.activity_wait_exchanged_contribution_value) {
    companion object {
        fun startActivity(context: Context) = context.open<WaitExchangedContributionValueActivity>()
    }
}

class ContributionValueActivity : PlainActivity("贡献值兑换") {
    companion object {
        fun startActivity(context: Context) = context.open<ContributionValueActivity>()
    }
}

class ManagementSubsidyActivity : PlainActivity("管理补贴") {
    companion object {
        fun startActivity(context: Context) = context.open<ManagementSubsidyActivity>()
    }
}

/** Today's contribution value: [startActivity]'s type 1 personal, 2 team. */
class TodayContributionValueActivity : PlainActivity("今日贡献值", R.layout.activity_today_contribution_value) {
    override fun title() = if (intent.getIntExtra(TYPE, 1) == 2) "今日团队贡献值" else "今日个人贡献值"

    companion object {
        private const val TYPE = "type"

        fun startActivity(context: Context, type: Int) = context.open<TodayContributionValueActivity>(TYPE to type)
    }
}
