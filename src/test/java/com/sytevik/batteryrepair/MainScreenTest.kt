/*
 * Drives MaiActivity's cell map: a first start generates and stores a cell count, a scan colours
 * each cell from the low and inactive lists and opens a result dialog, and a fix replays the
 * flagged cells. Tests that need a known outcome store the count in the "celdas" preferences and
 * set the lists through mapScreen, then run the main looper long enough for the timers.
 */
package com.sytevik.batteryrepair

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.google.android.gms.ads.AdView
import com.sytevik.ultils.SaveShare
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

class MainScreenTest : AppTest() {
    /**
     * Background colours that colours() compares against, read from each cell's ColorDrawable.
     */
    private val green = 0xFF8BC24A.toInt()
    private val orange = 0xFFDA6303.toInt()
    private val red = 0xFFF34336.toInt()

    /** A started main screen over a stored map of [cells] with known low and inactive cells. */
    private fun mapScreen(cells: Int, low: List<Int>, inactive: List<Int>): ActivityController<MaiActivity> {
        // commit writes at once, so the screen created next reads this count.
        app.getSharedPreferences("celdas", 0).edit().putInt("celdas", cells).commit()
        val screen = startMainScreen()
        // Set after setup, so the scan works from these lists.
        screen.get().mCellLow = ArrayList(low)
        screen.get().mCellInactive = ArrayList(inactive)
        return screen
    }

    private fun mapOf(cells: Int, low: List<Int>, inactive: List<Int>) = mapScreen(cells, low, inactive).get()

    private fun scan(main: MaiActivity) {
        main.btnStart!!.performClick()
        idle()
        assertEquals(app.getString(R.string.checking), main.btnStart!!.text.toString())
        assertFalse(main.btnStart!!.isEnabled)
        // The wait grows with the cell count: 16 cells give 300 + 6 400 + 1 000 = 7 700 ms.
        idle(300L + main.mCell * 400L + 1_000)
    }

    private fun colours(main: MaiActivity) = main.arrCellMap!!.map { (it.background as ColorDrawable).color }

    private fun text(dialog: Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()

    @Test
    fun firstStartGeneratesStoresAndDrawsTheCellMap() {
        val main = startMain()
        assertEquals(View.VISIBLE, main.llFirst!!.visibility)
        assertEquals(0, main.flCellMap!!.childCount)
        main.btnStart!!.performClick()
        idle()
        assertEquals(View.GONE, main.llFirst!!.visibility)
        assertEquals(View.VISIBLE, main.llLoading!!.visibility)
        // Generation posts its result from a background thread, so the test polls instead of
        // idling a fixed time.
        idleUntil { main.llLoading!!.visibility == View.GONE }
        val stored = app.getSharedPreferences("celdas", 0).getInt("celdas", -1)
        // The generated count falls within 251 to 279, and the map then holds one view per cell.
        assertTrue(stored in 251..279)
        assertEquals(stored, main.flCellMap!!.childCount)
        val cell = main.flCellMap!!.getChildAt(0)
        assertTrue(cell.layoutParams.width > 0)
        assertEquals(cell.layoutParams.width, cell.layoutParams.height)
        val later = startMain()
        // A later start reads the stored count, so the first-use panel stays hidden.
        assertEquals(View.GONE, later.llFirst!!.visibility)
        assertEquals(stored, later.flCellMap!!.childCount)
    }

    @Test
    fun scanColoursEveryCellAndCountsTheResult() {
        val main = mapOf(16, listOf(0, 5, 9), listOf(12, 15))
        scan(main)
        val expected = (0 until 16).map { if (it in listOf(0, 5, 9)) orange else if (it in listOf(12, 15)) red else green }
        assertEquals(expected, colours(main))
        // The checked list holds the low cells, then the inactive ones, each in order.
        assertEquals(listOf(0, 5, 9, 12, 15), main.arrCheck)
        assertEquals(app.getString(R.string.btn_start), main.btnStart!!.text.toString())
        assertTrue(main.btnStart!!.isEnabled)
        val result = ShadowDialog.getLatestDialog()
        assertEquals("Low charge (3/16)", text(result, R.id.tvDetectLow))
        assertEquals("Inactive (2/16)", text(result, R.id.tvDetectInactive))
        assertEquals("Healthy (11/16)", text(result, R.id.tvDetectHealth))
        // Low and inactive are cut to whole percents, 18.75 to 18 and 12.5 to 12, and healthy
        // takes the rest, 70, not its own 68.75.
        assertEquals("18%", text(result, R.id.ptLow))
        assertEquals("12%", text(result, R.id.ptInactive))
        assertEquals("70%", text(result, R.id.ptHealthy))
        result.findViewById<View>(R.id.btnCancel).performClick()
        idle()
        assertFalse(result.isShowing)
    }

    @Test
    fun scanWithinTwelveHoursOfAFixFindsNothingToFix() {
        val main = mapOf(12, listOf(2, 4), listOf(6))
        // A fix 13 hours ago still lets the scan find cells, while at 11 hours the scan turns
        // every cell green and reports nothing to fix, so the limit lies between the two.
        SaveShare.addTimeCheck(app, System.currentTimeMillis() - 13 * 3_600_000L)
        scan(main)
        assertTrue(colours(main).contains(orange))
        assertEquals("Low charge (2/12)", text(ShadowDialog.getLatestDialog(), R.id.tvDetectLow))
        SaveShare.addTimeCheck(app, System.currentTimeMillis() - 11 * 3_600_000L)
        scan(main)
        assertEquals(List(12) { green }, colours(main))
        assertEquals(app.getString(R.string.no_fix), text(ShadowDialog.getLatestDialog(), R.id.tvInInfo))
    }

    @Test
    fun fixReplaysFlaggedCellsTurnsThemGreenAndReportsIt() {
        val main = mapOf(12, listOf(2, 4), listOf(6))
        scan(main)
        val result = ShadowDialog.getLatestDialog()
        // Fix closes the dialog, stores the time of the check and starts a pass over the three
        // flagged cells.
        result.findViewById<View>(R.id.btnFix).performClick()
        idle()
        assertFalse(result.isShowing)
        assertTrue(SaveShare.getTimeCheck(app) > 0)
        assertEquals(app.getString(R.string.running), main.btnStart!!.text.toString())
        // The wait allows 2 700 ms per flagged cell: 300 + 3 × 2 700 + 1 000 = 9 400 ms.
        idle(300L + 3 * 2_700L + 1_000)
        assertEquals(List(12) { green }, colours(main))
        assertTrue(SaveShare.getFix(app))
        assertEquals(app.getString(R.string.fix), text(ShadowDialog.getLatestDialog(), R.id.tvInInfo))
        assertEquals(app.getString(R.string.btn_start), main.btnStart!!.text.toString())
    }

    @Test
    fun aFixPassEndsWithItsScreen() {
        val screen = mapScreen(12, listOf(2, 4), listOf(6))
        val main = screen.get()
        scan(main)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnFix).performClick()
        idle()
        // Polls up to 40 frames of 10 ms for the first cell's timer to start.
        for (frame in 0 until 40) if (main.step == 0) idle(10)
        assertEquals("the first cell's timer runs", 1, main.step)
        // Ending the screen mid-pass stops the pass, so the fix is never recorded.
        screen.pause().stop().destroy()
        idle(3 * 2_700L + 1_000)
        assertFalse(SaveShare.getFix(app))
    }

    @Test
    fun bannerShowsOnceLoaded() {
        assertEquals(View.VISIBLE, startMain().findViewById<AdView>(R.id.adview).visibility)
    }

    @Test
    fun menuRatesInTheStoreAndCloses() {
        val main = startMain()
        shadowOf(main).clickMenuItem(R.id.rate)
        assertEquals("market://details?id=com.sytevik.batteryrepair", shadowOf(main).nextStartedActivity.dataString)
        shadowOf(main).clickMenuItem(R.id.close)
        assertTrue(main.isFinishing)
    }

    @Test
    fun rateFallsBackToTheWebPageWithoutAStoreApp() {
        val main = startMain()
        val page = "http://play.google.com/store/apps/details?id=com.sytevik.batteryrepair"
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse(page)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        // checkActivities makes a start with no matching activity throw, so the market Uri fails
        // and rateApp falls back to the web page that the browser resolves.
        shadowOf(app).checkActivities(true)
        main.rateApp()
        assertEquals(page, shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun rateDialogStoresTheAnswerAndOpensTheStore() {
        val main = startMain()
        main.creatDialog()
        // The positive button both stores the answer and opens the store.
        ShadowAlertDialog.getLatestAlertDialog().getButton(Dialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(SaveShare.getRateApp(app))
        assertEquals("market://details?id=com.sytevik.batteryrepair", shadowOf(main).nextStartedActivity.dataString)
    }
}
