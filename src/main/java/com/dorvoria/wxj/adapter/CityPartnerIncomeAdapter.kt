/*
 * Binds a two-type income list in which title rows head groups of normal rows, and gives each
 * normal row a white background whose rounded corners depend on its neighbours' types, so each
 * group reads as one card.
 */
package com.dorvoria.wxj.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dorvoria.wxj.R
import com.dorvoria.wxj.bean.CityParterInComeBean

class CityPartnerIncomeAdapter : BaseMultiItemQuickAdapter<CityParterInComeBean, BaseViewHolder>(null) {
    companion object {
        /**
         * These type codes are matched against the type each item reports, so beans must report
         * these same values to select a layout.
         */
        private const val TITLE_TYPE = 100
        private const val NORMAL_TYPE = 200
    }

    init {
        addItemType(TITLE_TYPE, R.layout.item_city_partner_income_title)
        addItemType(NORMAL_TYPE, R.layout.item_city_partner_income_normal)

        addChildClickViewIds(R.id.tvDate)
    }

    override fun convert(holder: BaseViewHolder, item: CityParterInComeBean) {
        if (getItemViewType(holder.layoutPosition) == TITLE_TYPE) return
        val upPosition = holder.layoutPosition - 1
        val downPosition = holder.layoutPosition + 1
        val rootView = holder.getView<ConstraintLayout>(R.id.rootView)

        // Round the corners that border a title row or the end of the list
        if (getItemViewType(upPosition) == TITLE_TYPE) {
            // Example: rows T, N, T give the lone N all four corners rounded, while T, N, N, T
            // give the first N its top corners and the second N its bottom corners.
            if (getItemViewType(downPosition) == TITLE_TYPE) {
                rootView.setBackgroundResource(R.drawable.bg_white_radius_8)
            } else if (getItemViewType(downPosition) == NORMAL_TYPE) {
                rootView.setBackgroundResource(R.drawable.bg_white_top_radius_8)
            } else {
                rootView.setBackgroundResource(R.drawable.bg_white_radius_8)
            }
        } else {
            if (getItemViewType(downPosition) == TITLE_TYPE) {
                rootView.setBackgroundResource(R.drawable.bg_white_bottom_radius_8)
            } else if (getItemViewType(downPosition) == NORMAL_TYPE) {
                // A row with normal rows on both sides stays square, so stacked rows join without
                // a visible edge.
                rootView.setBackgroundResource(R.color.white)
            } else {
                rootView.setBackgroundResource(R.drawable.bg_white_bottom_radius_8)
            }
        }
    }
}
