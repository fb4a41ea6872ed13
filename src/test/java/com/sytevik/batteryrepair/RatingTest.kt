/*
 * Checks AppRater's rules: on a first start the rating dialog shows, Rate opens the store and ends
 * all later prompts, Later waits two more launches, and both the launch count and the wait after
 * the first launch gate the dialog. Counts of shown dialogs are compared because each prompt adds
 * one.
 */
package com.sytevik.batteryrepair

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import com.jalvadex.com.kila.apprater_dialog.lars.AppRater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

class RatingTest : AppTest() {
    private fun shownDialogs() = ShadowDialog.getShownDialogs().size

    /**
     * A null never text leaves only Rate and Later.
     */
    private fun launch(activity: android.app.Activity, times: Int, waitDays: Long = 0) =
        AppRater.DefaultBuilder(activity, activity.packageName).showDefault()
            .timeToWait(TimeUnit.DAYS, waitDays).timesToLaunch(times).neverButton(null).appLaunched()

    @Test
    fun firstStartAsksForARatingAndRateOpensTheStoreForGood() {
        val main = startMain()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Rate", dialog.getButton(DialogInterface.BUTTON_POSITIVE).text.toString())
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEUTRAL).text.toString())
        // The left-out never button is still present, but GONE.
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).visibility)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals("market://details?id=com.sytevik.batteryrepair", shadowOf(main).nextStartedActivity.dataString)
        val before = shownDialogs()
        repeat(5) { startMain() }
        assertEquals(before, shownDialogs())
    }

    @Test
    fun laterWaitsTwoMoreLaunchesAndTheLaunchCountMustBeReached() {
        val activity = Robolectric.buildActivity(MaiActivity::class.java).get()
        launch(activity, 2)
        assertEquals("launch 1 of 2", 0, shownDialogs())
        launch(activity, 2)
        assertEquals(1, shownDialogs())
        // Later is pressed at launch 2, so launch 3 is too early and launch 4 = 2 + 2 shows the
        // dialog again.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        idle()
        launch(activity, 2)
        assertEquals("one launch after Later", 1, shownDialogs())
        launch(activity, 2)
        assertEquals(2, shownDialogs())
    }

    @Test
    fun theWaitAfterTheFirstLaunchMustPass() {
        val activity = Robolectric.buildActivity(MaiActivity::class.java).get()
        // No launch count is needed, but the first call stores its own time, so less than a day
        // has passed at each launch.
        repeat(3) { launch(activity, 0, waitDays = 1) }
        assertEquals(0, shownDialogs())
    }
}
