// Stand-in for drake BRV's DefaultDecoration (com.drake.brv): spacing between items.
package com.drake.brv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation

class DefaultDecoration : RecyclerView.ItemDecoration() {
    /** Without a call, the gap follows the list's own direction (GRID for a grid). */
    var orientation: DividerOrientation? = null
    /** Also leave the gap after the last row (or item). */
    var endVisible = false
    private var size = 1
    private var dpUnit = false

    fun setDivider(width: Int = 1, dp: Boolean = false) {
        size = width
        dpUnit = dp
    }

    /**
     * Only the gaps' sizes are set and nothing is drawn in them, whereas BRV's DefaultDecoration
     * also paints each gap with its divider colour or drawable.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val pos = parent.getChildAdapterPosition(view)
        if (pos == RecyclerView.NO_POSITION) return
        val g = if (dpUnit) (size * view.resources.displayMetrics.density).toInt() else size
        val count = parent.adapter?.itemCount ?: 0
        val lm = parent.layoutManager
        val span = (lm as? GridLayoutManager)?.spanCount ?: 1
        val vertical = (lm as? LinearLayoutManager)?.orientation != RecyclerView.HORIZONTAL
        val o = orientation ?: when {
            span > 1 -> DividerOrientation.GRID
            vertical -> DividerOrientation.HORIZONTAL
            else -> DividerOrientation.VERTICAL
        }
        // Lines are rows in a vertical list, columns in a horizontal one (span size 1 assumed).
        val line = pos / span
        val inLine = pos % span
        val lineGap = if (vertical) o != DividerOrientation.VERTICAL else o != DividerOrientation.HORIZONTAL
        val crossGap = if (vertical) o != DividerOrientation.HORIZONTAL else o != DividerOrientation.VERTICAL
        val end = if (lineGap && (line != (count - 1) / span || endVisible)) g else 0
        // Within a line the gap is shared so that every cell keeps the same size.
        val a = if (crossGap) inLine * g / span else 0
        val b = if (crossGap) g - (inLine + 1) * g / span else 0
        if (vertical) outRect.set(a, 0, b, end) else outRect.set(0, a, end, b)
    }
}
