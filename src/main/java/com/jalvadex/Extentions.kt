/*
 * Kotlin extension helpers for views, menus, text, dates, camera and share intents, and an input
 * filter. Most helpers stand alone. The menu font helpers apply their font through
 * CustomTypefaceSpan, and getEditTextFilter checks each character with the private isCharAllowed.
 */
package com.jalvadex

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.StrictMode
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.regex.Pattern

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

//Inflate ViewGroup
fun ViewGroup.inflate(layoutRes: Int): View {
    // The parent is passed so the root's layout params are resolved against this group, but
    // attachToRoot is false, so the caller must add the view itself.
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

//Launch a url
fun Context.launchUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

//Invoke a delay with handler
fun Context.delay(time: Long, action: () -> Unit) {
    // Handler() with no Looper binds to the calling thread's looper, so this must be called from a
    // thread that has one, such as the main thread.
    Handler().postDelayed({ action.invoke() }, time)
}

//Convert string to DateTime
fun String.toDateTime(pattern: String): DateTime {
    // The text is read in UTC, so a pattern without a zone treats it as UTC time; text that
    // doesn't match the pattern throws IllegalArgumentException.
    return DateTimeFormat.forPattern(pattern).withZone(DateTimeZone.UTC).parseDateTime(this)
}

/**
 * Replaces the title with a copy spanned over its whole length; the family string is empty and the
 * asset typeface is what CustomTypefaceSpan draws with.
 */
fun MenuItem.applyFont(assets: AssetManager, font: String) {
    val tf = Typeface.createFromAsset(assets, font)
    val mNewTitle = SpannableString(title)
    mNewTitle.setSpan(CustomTypefaceSpan("", tf), 0, mNewTitle.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    title = mNewTitle
}

/**
 * Styles each top-level item and the items of its submenu one level down; deeper submenus are not
 * visited.
 */
fun Menu.applyFont(assets: AssetManager, font: String) {
    (0 until size()).map { getItem(it) }.forEach {
        val subMenu = it.subMenu
        if (subMenu != null && subMenu.size() > 0) {
            (0 until subMenu.size()).map { subMenu.getItem(it) }.forEach {
                it.applyFont(assets, font)
            }
        }
        it.applyFont(assets, font)
    }
}

/**
 * Each change writes the pattern to tv_result with every "$" replaced by the remaining count, e.g.
 * pattern "$ left", limit 10 and 3 characters gives "7 left". Nothing is shown until the first
 * change, and the count goes negative past the limit.
 */
fun TextInputEditText.enableCounter(tv_result: TextView, pattern: String, limit: Int) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            tv_result.text = pattern.replace("\$", (limit - s!!.length).toString())
        }
    })
}

/**
 * color and mask are resource ids. Without a mask the ripple is bounded by the image content, and
 * with one it is clipped to the mask drawable. Setting isClickable lets the ripple react to
 * presses.
 */
fun ImageView.enableRipple(resource_image: Int, color: Int, mask: Int? = null) {
    isClickable = true
    val drawable = ContextCompat.getDrawable(context, resource_image)
    val rippleColor = ColorStateList.valueOf(ContextCompat.getColor(context, color))
    var rippleDrawable: Drawable = RippleDrawable(rippleColor, drawable, null)
    if (mask != null) {
        rippleDrawable = RippleDrawable(rippleColor, drawable, ContextCompat.getDrawable(context, mask))
    }
    setImageDrawable(rippleDrawable)
}

fun View.hide() {
    // INVISIBLE keeps the view's space in the layout, unlike gone().
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    this.visibility = View.GONE
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun String.toShortAddress(): String {
    // Four or more parts take the else branch. Example: "a,b,c,d" gives "a, b", while "a" with no
    // comma is kept whole.
    when (this.split(",").size) {
        // split always yields at least one part, so no comma or one comma both return the text
        // before the first comma.
        1, 2 -> {
            return this.split(",")[0]
        }
        // Three parts also keep only the first, e.g. "a,b,c" gives "a".
        3 -> {
            return this.split(",")[0]
        }
        else -> {
            return "${this.split(",")[0]}, ${this.split(",")[1]}"
        }
    }

}

/**
 * Acts only when the first child is a LinearLayout, otherwise nothing changes. Unlike
 * enableRipple, color here is a color value, not a resource id; the divider is 2x1 px with 25 px
 * padding.
 */
fun TabLayout.enableDivider(color: Int) {
    val tabLayout = getChildAt(0)

    if (tabLayout is LinearLayout) {
        tabLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE

        val drawable = GradientDrawable()
        drawable.setColor(color)
        drawable.setSize(2, 1)
        tabLayout.dividerPadding = 25
        tabLayout.dividerDrawable = drawable
    }
}

/**
 * Colors every non-overlapping, case-sensitive occurrence from left to right; e.g. "aaaa" with
 * "aa" colors 0-2 and 2-4.
 */
fun String.higligthText(match: String, color: Int): SpannableStringBuilder {
    val str = this
    val spannable = SpannableStringBuilder(str)
    // An empty match would never advance the search
    if (match.isEmpty()) return spannable
    var i = str.indexOf(match)
    while (i >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), i, i + match.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        i = str.indexOf(match, i + match.length)
    }
    return spannable
}

/**
 * Builds the camera intent without starting it. The authority packageName + ".fileprovider" must
 * match a FileProvider declared for the app, and a null file leaves EXTRA_OUTPUT out.
 */
fun Context.takePhoto(photoFile: File?): Intent {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    if (photoFile != null) {
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, this.packageName + ".fileprovider", photoFile))
    }
    return takePictureIntent
}

//Get file for image captured
@Throws(IOException::class)
fun Context.createImageFile(): File {
    // Create an image file name
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
    // createTempFile appends a generated part after this prefix and before ".jpg".
    val imageFileName = "JPEG_" + timeStamp + "_"
    // getExternalFilesDir can return null, and createTempFile then uses the default temporary
    // directory.
    val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

    return File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
    )
}

fun EditText.value(): String {
    // Null or empty text both give "", so callers never get null.
    return if (text == null || TextUtils.isEmpty(text.toString())) ""
    else text.toString()
}

//Share a file
@SuppressLint("PrivateApi")
fun Context.shareFile(file: File, text: String, subject: String, title: String, target: String?) {
    try {
        val m = StrictMode::class.java.getMethod("disableDeathOnFileUriExposure")
        m.invoke(null)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val i = Intent(Intent.ACTION_SEND)
    i.type = "audio/mp3"
    // With a target package, only that app's activities can receive the share.
    if (target != null) i.setPackage(target)
    i.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file))
    i.putExtra(Intent.EXTRA_TEXT, text)
    i.putExtra(Intent.EXTRA_SUBJECT, subject)
    i.putExtra(Intent.EXTRA_TITLE, title)
    // Any failure to start the chooser is swallowed, so the call returns without notice.
    try {
        startActivity(Intent.createChooser(i, "Send"))
    } catch (ex: Exception) {
    }

}

fun Boolean.intValue(): Int {
    // Compares the string form, so true gives 1 and false gives 0.
    return if (this.toString() == "true") {
        1
    } else {
        0
    }
}

/**
 * Keeps only characters accepted by isCharAllowed. Returning null keeps the input as typed, so
 * only input with a rejected character is rebuilt; e.g. pasting "ab1 c" inserts "ab c".
 */
fun getEditTextFilter(): Array<InputFilter> {
    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        val sb = StringBuilder(end - start)

        var doesNotContainSpecial = true
        for (i in start until end) {
            val c = source[i]
            if (isCharAllowed(c)) {
                sb.append(c)
            } else {
                doesNotContainSpecial = false
            }
        }
        if (doesNotContainSpecial) {
            null
        } else {
            if (source is Spanned) {
                val sp = SpannableString(sb)
                // Spans are copied position for position from the first sb.length characters of
                // the source range, so a Spanned source stays Spanned.
                TextUtils.copySpansFrom(source, start, start + sb.length, null, sp, 0)
                sp
            } else {
                sb
            }
        }
    }
    return arrayOf(filter)
}

private fun isCharAllowed(c: Char): Boolean {
    // Accepts only ASCII letters and the space; the pattern is compiled again on every call.
    val ps = Pattern.compile("^[a-zA-Z ]+\$")
    val ms = ps.matcher(c.toString())
    return ms.matches()
}

fun Int.toBoolean(): Boolean {
    // Only 1 maps to true; 0, 2 and -1 all give false.
    if (this == 1) return true
    return false
}
