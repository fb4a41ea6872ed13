package com.sytevik.batteryrepair

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sytevik.view.FlowLayout
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * The README's start: Robolectric hosts the app as a launcher would. App comes from the manifest,
 * the MAIN/LAUNCHER activity is started, the main looper runs past the splash delay and the update
 * check, and the activity that the splash starts is created from its intent. The main screen is
 * printed on a first start, then Start is tapped to store the cell count, and the app is launched
 * again.
 */
class Launcher : AppTest() {
    @Test
    fun start() {
        var main = launch()
        show("First start", main)
        main.findViewById<View>(R.id.btnStart).performClick()
        // Start builds the cell map on a background thread. Cells appear once it is done and the
        // count is stored.
        idleUntil { main.findViewById<FlowLayout>(R.id.flCellMap).childCount > 0 }
        // Finishing first makes the next launch a new start that reads the stored count.
        main.finish()
        main = launch()
        show("Start after the cell count was stored", main)
    }

    private fun launch(): MaiActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity answers the launcher intent.
        val info = app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(info.name) as Class<Activity>, launcher).setup().get()
        idle(3_000)
        // The splash hands over by starting an activity. Its intent is replayed, so the main
        // screen gets the same extras.
        val next = shadowOf(splash).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<MaiActivity>, next).setup().get()
    }

    private fun show(heading: String, main: MaiActivity) {
        println("== $heading")
        println("title:       " + main.findViewById<TextView>(R.id.title).text)
        println("legend:      " + main.findViewById<TextView>(R.id.tv_legend).text)
        println("Start:       " + main.findViewById<TextView>(R.id.btnStart).text)
        println("first use:   " + if (main.findViewById<View>(R.id.llFirst).visibility == View.VISIBLE) "shown" else "hidden")
        println("cells:       " + main.findViewById<FlowLayout>(R.id.flCellMap).childCount)
    }
}
