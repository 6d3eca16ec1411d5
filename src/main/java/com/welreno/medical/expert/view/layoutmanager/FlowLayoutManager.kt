/*
 * Positions every adapter item in one pass, left to right, wrapping into rows as tall as their
 * tallest item.
 */
package com.welreno.medical.expert.view.layoutmanager

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Lays items out left to right and starts a new line when the next one would not fit the width.
 */
class FlowLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams() =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled() = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val lp = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + lp.leftMargin + lp.rightMargin
            val h = getDecoratedMeasuredHeight(view) + lp.topMargin + lp.bottomMargin
            // A row breaks only when it already holds an item, so an item wider than the space
            // still gets a row of its own. For example, with width 300, no padding and items 120
            // wide, the third item starts at 240; 360 exceeds 300, so it moves to a new line.
            if (x > paddingLeft && x + w > width - paddingRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y, x + w, y + h)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
    }
}
