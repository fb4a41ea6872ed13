/*
 * Applies a given Typeface to a span's text for both drawing and measuring. Bold or italic that
 * the paint's old typeface had but the new one lacks is faked on the paint.
 */
package com.jalvadex

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class CustomTypefaceSpan(family: String, private val newType: Typeface) : TypefaceSpan(family) {

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }

    private fun applyCustomTypeFace(paint: Paint, tf: Typeface) {
        val oldStyle: Int
        val old = paint.typeface
        oldStyle = if (old == null) {
            0
        } else {
            old.style
        }

        // Style bits set in the old style but missing from tf. For example, old BOLD_ITALIC (3)
        // with tf ITALIC (2) gives 1, so only fake bold is turned on.
        val fake = oldStyle and tf.style.inv()
        if (fake and Typeface.BOLD != 0) {
            paint.isFakeBoldText = true
        }

        if (fake and Typeface.ITALIC != 0) {
            paint.textSkewX = -0.25f
        }

        paint.typeface = tf
    }
}
