// Stand-in for Google Mobile Ads' interstitials, which can't be had here: a load reports success on
// the main thread while a network is up and fails without one; a shown ad is reported dismissed at
// once, and an ad shown before fails to show again.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError

class InterstitialAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    private var shown = false

    fun show(activity: Activity) {
        val again = shown
        shown = true
        Handler(Looper.getMainLooper()).post {
            if (again) fullScreenContentCallback?.onAdFailedToShowFullScreenContent(AdError())
            else fullScreenContentCallback?.onAdDismissedFullScreenContent()
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            val network = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
            Handler(Looper.getMainLooper()).post {
                if (network?.isConnected == true) callback.onAdLoaded(InterstitialAd())
                else callback.onAdFailedToLoad(LoadAdError())
            }
        }
    }
}

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(ad: InterstitialAd) {}
    open fun onAdFailedToLoad(adError: LoadAdError) {}
}
