/*
 * Measures and places children in wrapped rows. onMeasure walks the visible children to find the
 * widest row and the summed row heights, and onLayout repeats the walk to set each child's bounds.
 * Both walks must wrap by the same rule, or children would land outside the measured size.
 */
package com.sytevik.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * Lays its children out left to right, a small gap apart, and wraps them into a new row when the
 * next child would pass the right edge. Its height is that of the rows and the gaps between them.
 */
class FlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {
    /**
     * One dp in pixels, rounded; at a density of 2.625 it is 3 px.
     */
    private val gap = Math.round(resources.displayMetrics.density)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        // An UNSPECIFIED width gives no usable limit, so wrapping is switched off and all children
        // share one row.
        val unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
        var rowWidth = 0
        var rowHeight = 0
        var widest = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            // A row's first child never wraps, even when wider than the space, so no row is left
            // empty. With 100 px free and a 3 px gap, children of 40, 40 and 40 px give a row of
            // 83 px, and the third wraps because 83 + 3 + 40 = 126.
            if (!unbounded && rowWidth > 0 && rowWidth + gap + child.measuredWidth > maxWidth) {
                height += rowHeight + gap
                rowWidth = 0
                rowHeight = 0
            }
            if (rowWidth > 0) rowWidth += gap
            rowWidth += child.measuredWidth
            rowHeight = maxOf(rowHeight, child.measuredHeight)
            widest = maxOf(widest, rowWidth)
        }
        // The last row adds its height with no gap after it; with no visible children the height
        // is only the padding.
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val right = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            // x already includes the gap after the previous child, so this test matches the one in
            // onMeasure when the view got its measured width.
            if (x > paddingLeft && x + child.measuredWidth > right) {
                x = paddingLeft
                y += rowHeight + gap
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + gap
            rowHeight = maxOf(rowHeight, child.measuredHeight)
        }
    }
}
