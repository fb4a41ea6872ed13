/*
 * Checks the splash screen under Robolectric. It loads the app's three typefaces and shows its
 * image. It opens MaiActivity about two seconds after start, or after a cancelled activity result,
 * and finishes itself. It takes its DashManager from Koin, and that manager writes to the
 * APP_PREFERENCES data store.
 */
package com.sytevik.batteryrepair

import android.app.Activity
import android.widget.ImageView
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.jalvadex.store.DashManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File

class StartTest : AppTest() {
    @Test
    fun splashOpensMainScreenAfterTwoSecondsWhenNoUpdateIsOffered() {
        assertNotNull(App.light)
        assertNotNull(App.bold)
        assertNotNull(App.regular)
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        assertNotNull(splash.findViewById<ImageView>(R.id.imageView).drawable)
        // At 1.9 s no activity may have started yet. The further 200 ms brings the total to 2.1 s,
        // so the start must fall between the two checks.
        idle(1_900)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(200)
        assertEquals(MaiActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun aCancelledUpdateStillOpensTheMainScreen() {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // The cancelled result is sent with request code 23, and even so the splash must go on to
        // the main screen.
        shadowOf(splash).callOnActivityResult(23, Activity.RESULT_CANCELED, null)
        idle()
        assertEquals(MaiActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun splashGetsKoinsDashManagerOverAppPreferences() = runBlocking {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        // assertSame requires the very instance held in Koin's global context, not an equal copy.
        assertSame(GlobalContext.get().get<DashManager>(), splash.dashManager)
        val key = stringPreferencesKey("last")
        splash.dashManager.dataStore.edit { it[key] = "kept" }
        assertEquals("kept", splash.dashManager.dataStore.data.first()[key])
        // The written key must land in files/datastore/APP_PREFERENCES.preferences_pb, which ties
        // the manager's store to that file.
        assertTrue(File(app.filesDir, "datastore/APP_PREFERENCES.preferences_pb").exists())
    }
}
