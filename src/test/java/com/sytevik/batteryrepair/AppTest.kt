package com.sytevik.batteryrepair

import android.content.ContentProvider
import android.content.pm.PackageManager
import android.os.Looper
import androidx.core.content.FileProvider
import com.nineoldandroids.animation.ValueAnimator
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Robolectric hosts the app: App comes from the manifest before each test. Koin, which App starts,
 * and the animations still running live in static state of the test thread, so both are cleared
 * after each test, as a new process would have them.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    protected val app: App get() = RuntimeEnvironment.getApplication() as App

    /**
     * Android creates the manifest's content providers as the app starts; Robolectric waits for a
     * first use. A new process also starts with FileProvider's static cache of roots empty.
     */
    @Before
    fun createProviders() {
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // Each provider is created from its own manifest entry, so its authority matches what the
        // app asks for.
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS)
        for (provider in info.providers) {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(provider.name) as Class<ContentProvider>).create(provider)
        }
    }

    @After
    fun stopApp() {
        // Koin refuses a second start, so the next test's App could not start it otherwise.
        stopKoin()
        // Cleared so that no animation left by this test steps on in the next one.
        ValueAnimator.clearAllAnimations()
    }

    /**
     * Runs the main looper forward by the given time in frames of 10 ms, as a device's clock
     * would, so that animations see time pass between their steps.
     */
    protected fun idle(millis: Long = 0) {
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // Example: idle(25) runs two frames, 20 ms. Below 10 ms it only runs tasks already due.
        for (frame in 0 until millis / 10) looper.idleFor(Duration.ofMillis(10))
    }

    /** Waits for work on a background thread (an AsyncTask) to post its result, and runs it. */
    protected fun idleUntil(done: () -> Boolean) {
        // Gives up after ten seconds and returns with done() still false, leaving the caller's
        // assertion to fail.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(50)
        }
    }

    /**
     * setup() takes the activity through create, start, resume and onto the screen.
     */
    protected fun startMainScreen() = Robolectric.buildActivity(MaiActivity::class.java).setup()

    protected fun startMain(): MaiActivity = startMainScreen().get()
}
