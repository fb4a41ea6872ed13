/*
 * Checks ExtrasUtil's interstitial pacing: the action runs at once when no ad is ready or the last
 * ad was shown too recently, and otherwise only when the shown ad is dismissed. The "PF"
 * preferences hold the last show time under "d" and the interval under "i".
 */
package com.sytevik.batteryrepair

import android.content.Context
import android.net.ConnectivityManager
import com.jalvadex.ExtrasUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PacingTest : AppTest() {
    @Test
    fun interstitialShowsAtMostOncePerIntervalAndRunsTheActionOnDismissal() {
        // An ad from an earlier test in this JVM is dropped: App's load of this test has not landed yet.
        ExtrasUtil::class.java.getField("interstitialAd").set(null, null)
        // Created without running its lifecycle; it serves only as the context for showing.
        val activity = Robolectric.buildActivity(MaiActivity::class.java).get()
        val shown = app.getSharedPreferences("PF", Context.MODE_PRIVATE)
        var runs = 0
        ExtrasUtil.showInterstitial(activity) { runs++ }
        assertEquals("no ad loaded yet: at once", 1, runs)
        idle()
        val first = ExtrasUtil.interstitialAd
        ExtrasUtil.showInterstitial(activity) { runs++ }
        assertEquals("an ad is shown: the action waits", 1, runs)
        assertTrue(shown.getLong("d", 0) > 0)
        // Running the looper lets the shown ad be dismissed, which runs the action and loads the
        // next ad.
        idle()
        assertEquals("dismissed", 2, runs)
        assertNotSame("the next ad is loaded", first, ExtrasUtil.interstitialAd)
        ExtrasUtil.showInterstitial(activity) { runs++ }
        assertEquals("inside the interval: at once", 3, runs)
        // A last show 11 000 ms ago with an interval of 10 counts as passed.
        shown.edit().putLong("d", System.currentTimeMillis() - 11_000).putInt("i", 10).commit()
        ExtrasUtil.showInterstitial(activity) { runs++ }
        assertEquals("past a stored interval: an ad again", 3, runs)
        idle()
        assertEquals(4, runs)
    }

    @Test
    fun anAdThatCannotShowStillRunsTheAction() {
        ExtrasUtil::class.java.getField("interstitialAd").set(null, null)
        val activity = Robolectric.buildActivity(MaiActivity::class.java).get()
        idle()
        var runs = 0
        ExtrasUtil.showInterstitial(activity) { runs++ }
        // With no network, the reload after dismissal fails, yet the action still runs.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        idle()
        assertEquals("dismissed, and the next load fails offline", 1, runs)
        // The interval has passed, but the ad already shown does not show again, and the action
        // still runs.
        app.getSharedPreferences("PF", Context.MODE_PRIVATE).edit().putLong("d", System.currentTimeMillis() - 60_000).commit()
        ExtrasUtil.showInterstitial(activity) { runs++ }
        idle()
        assertEquals("the shown ad can't show again", 2, runs)
    }
}
