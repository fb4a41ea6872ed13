// Stand-in for Google Mobile Ads, which can't be had here: no network and no ads. A banner load
// reports success on the main thread; only the members the app calls exist.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdListener {
    open fun onAdLoaded() {}
}

open class AdError

class LoadAdError : AdError()

open class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

/** A plain banner area; the listener set after loadAd still hears the load. */
class AdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    var adListener: AdListener? = null

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { adListener?.onAdLoaded() }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {}
}
