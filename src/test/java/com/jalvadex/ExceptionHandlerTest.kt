/*
 * Checks the crash hook end to end: registering twice keeps one handler, a crash opens a mail
 * chooser with the subject, the address and the stack trace, and the throwable then goes to the
 * handler that was in place before.
 */
package com.jalvadex

import android.content.Intent
import com.sytevik.batteryrepair.AppTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ExceptionHandlerTest : AppTest() {
    @Test
    fun crashOffersTheTraceByEmailThenHandsItOn() {
        val main = startMain()
        val original = Thread.getDefaultUncaughtExceptionHandler()
        var handedOn: Throwable? = null
        try {
            // Records what the crash hook passes on, so the hand-off can be asserted.
            Thread.setDefaultUncaughtExceptionHandler { _, e -> handedOn = e }
            ExceptionHandler.register(main, "Crash report", "dev@example.com")
            val handler = Thread.getDefaultUncaughtExceptionHandler()
            ExceptionHandler.register(main, "Crash report", "dev@example.com")
            assertSame("registered once", handler, Thread.getDefaultUncaughtExceptionHandler())
            val crash = IllegalStateException("boom")
            // Called directly rather than thrown, so the test thread survives; the trace then
            // starts at this test method, where the exception was created.
            handler!!.uncaughtException(Thread.currentThread(), crash)
            val chooser = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SENDTO, mail.action)
            assertEquals("mailto", mail.data!!.scheme)
            assertEquals("dev@example.com", mail.data!!.schemeSpecificPart)
            assertEquals("Crash report", mail.getStringExtra(Intent.EXTRA_SUBJECT))
            val trace = mail.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(trace, trace.startsWith("Message: boom\nat com.jalvadex.ExceptionHandlerTest.crashOffersTheTraceByEmailThenHandsItOn(ExceptionHandlerTest.kt:"))
            assertSame(crash, handedOn)

            // With no earlier handler, the hook clears the process-wide default instead of handing
            // on.
            ExceptionHandler(null, "Crash report", "dev@example.com").uncaughtException(Thread.currentThread(), crash)
            assertNull("nothing to hand on to: the hook is cleared", Thread.getDefaultUncaughtExceptionHandler())
        } finally {
            // The default handler is process-wide, so it is put back for later tests.
            Thread.setDefaultUncaughtExceptionHandler(original)
        }
    }
}
