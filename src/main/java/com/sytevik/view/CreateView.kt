/*
 * Reads the screen's pixel size once on construction, then builds cell TextViews whose width and
 * height both come from that height, attaches them to a FlowLayout and returns them to the caller.
 */
package com.sytevik.view

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.sytevik.batteryrepair.R
import com.sytevik.ultils.Var
import java.util.ArrayList

class CreateView(private val mContext: Context) {
    var width = 0
    var height = 0
    init {
        val dm = mContext.resources.displayMetrics
        width = dm.widthPixels
        height = dm.heightPixels
    }

    // Adds `total` square cells, sized relative to the screen height, to the layout
    fun initCellMap(flowLayout: FlowLayout, total: Int): ArrayList<TextView> {
        val result = ArrayList<TextView>()
        // A total of zero or less adds no views and returns an empty list.
        for (i in 0 until total) {
            val tv = TextView(mContext)
            val params = ViewGroup.LayoutParams(Var.setSize(25, height), Var.setSize(25, height))
            tv.layoutParams = params
            tv.setBackgroundResource(R.drawable.xml_bg_cell)
            flowLayout.addView(tv)
            // The list keeps the order in which cells were added to the layout.
            result.add(tv)
        }
        return result
    }

}
