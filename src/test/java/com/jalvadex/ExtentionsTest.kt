/*
 * Exercises the extension helpers under Robolectric: text rules that need no screen first, then
 * input views, view helpers, intents, files and delays that need a started MaiActivity.
 */
package com.jalvadex

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.provider.MediaStore
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.sytevik.batteryrepair.AppTest
import com.sytevik.batteryrepair.R
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.io.File

class ExtentionsTest : AppTest() {
    @Test
    fun textRules() {
        // Two or three comma-separated parts keep the first; four parts keep the first two joined
        // by ", "; a single part stays as it is.
        assertEquals("Main St", "Main St,Springfield".toShortAddress())
        assertEquals("Main St", "Main St,Springfield,USA".toShortAddress())
        assertEquals("a, b", "a,b,c,d".toShortAddress())
        assertEquals("Main St", "Main St".toShortAddress())

        // Matches do not overlap: in "aaa aa" the query "aa" is marked at 0 and 4, not at 1.
        val spans = "aaa aa".higligthText("aa", Color.RED).let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).map { s -> it.getSpanStart(s) } }
        assertEquals(listOf(0, 4), spans.sorted())
        // An empty query marks nothing.
        assertEquals(0, "abc".higligthText("", Color.RED).getSpans(0, 3, Any::class.java).size)

        val filter = getEditTextFilter()[0]
        // A null result lets the typed text through unchanged; in the next case the filter drops
        // "é", "-" and "2" and keeps the letters and the space.
        assertNull(filter.filter("Ann Lee", 0, 7, SpannableString(""), 0, 0))
        assertEquals("Ann Le", filter.filter("Ann Lé-2e", 0, 9, SpannableString(""), 0, 0).toString())

        assertEquals(listOf(1, 0), listOf(true.intValue(), false.intValue()))
        // Only 1 maps to true; 0, 2 and -1 all give false.
        assertEquals(listOf(true, false, false, false), listOf(1, 0, 2, -1).map { it.toBoolean() })
        // The expected instant is built in UTC, so the parse must use UTC rather than the device's
        // zone.
        assertEquals(DateTime(2020, 1, 2, 3, 4, DateTimeZone.UTC).millis, "2020-01-02 03:04".toDateTime("yyyy-MM-dd HH:mm").millis)
    }

    @Test
    fun inputViews() {
        val main = startMain()
        val name = EditText(main)
        assertEquals("", name.value())
        name.setText("Ann")
        assertEquals("Ann", name.value())
        val counter = TextView(main)
        TextInputEditText(main).apply {
            // "$" in the template becomes the characters left: 10 - 3 = 7, and twelve characters
            // give -2, so the count is not clamped at zero.
            enableCounter(counter, "$ left", 10)
            setText("abc")
            assertEquals("7 left", counter.text.toString())
            setText("abcdefghijkl")
        }
        assertEquals("-2 left", counter.text.toString())
    }

    @Test
    fun viewHelpers() {
        val main = startMain()
        val parent = FrameLayout(main)
        // inflate returns the row unattached, so the parent stays empty.
        val row = parent.inflate(R.layout.item_info)
        assertTrue(row is LinearLayout && row.parent == null)
        row.hide()
        assertEquals(android.view.View.INVISIBLE, row.visibility)
        row.gone()
        assertEquals(android.view.View.GONE, row.visibility)
        row.visible()
        assertEquals(android.view.View.VISIBLE, row.visibility)

        val image = ImageView(main)
        image.enableRipple(R.drawable.ic_char, android.R.color.white, R.drawable.xml_bg_cell)
        assertTrue(image.isClickable && image.drawable is RippleDrawable)

        val tabs = TabLayout(main)
        tabs.enableDivider(Color.GRAY)
        assertEquals(LinearLayout.SHOW_DIVIDER_MIDDLE, (tabs.getChildAt(0) as LinearLayout).showDividers)

        val menu = shadowOf(main).optionsMenu
        menu.applyFont(main.assets, "din-bold.ttf")
        val title = menu.findItem(R.id.rate).title as Spanned
        val span = title.getSpans(0, title.length, CustomTypefaceSpan::class.java).single()
        assertEquals(listOf(0, title.length), listOf(title.getSpanStart(span), title.getSpanEnd(span)))
        val paint = TextPaint().apply { typeface = Typeface.defaultFromStyle(Typeface.ITALIC) }
        val bold = Typeface.defaultFromStyle(Typeface.BOLD)
        // The paint asks for italic and the bold face has none, so the span skews the text to
        // emulate it.
        CustomTypefaceSpan("", bold).updateDrawState(paint)
        assertEquals("italic emulated", -0.25f, paint.textSkewX)
        assertEquals(bold, paint.typeface)
    }

    @Test
    fun intentsFilesAndDelays() {
        val main = startMain()
        main.launchUrl("https://example.com")
        assertEquals(Uri.parse("https://example.com"), shadowOf(main).nextStartedActivity.data)

        val photo = main.createImageFile()
        assertTrue(photo.exists() && photo.name.startsWith("JPEG_") && photo.name.endsWith(".jpg"))
        assertEquals(main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), photo.parentFile)
        val capture = main.takePhoto(photo)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("content", output.scheme)
        // The content Uri comes from FileProvider, which resolves only because AppTest creates the
        // manifest's providers before each test.
        assertEquals("com.sytevik.batteryrepair.fileprovider", output.authority)

        val song = File(main.cacheDir, "song.mp3").apply { writeText("x") }
        // The send intent goes inside a chooser and keeps the target package; its stream is a file
        // Uri, not a content one.
        main.shareFile(song, "Listen", "A song", "Song", "com.example.player")
        val send = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "audio/mp3", "com.example.player"), listOf(send.action, send.type, send.`package`))
        assertEquals(Uri.fromFile(song), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))

        var ran = false
        main.delay(1_000) { ran = true }
        // idle advances in 10 ms frames: after 990 ms the 1 000 ms delay has not fired, and after
        // 20 more it has.
        idle(990)
        assertFalse(ran)
        idle(20)
        assertTrue(ran)
    }
}
