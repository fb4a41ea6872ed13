/*
 * Ties an AdView to a lifecycle owner once registered as its observer. On create it requests an ad
 * and reveals the banner when one loads, then it resumes, pauses and destroys the banner along
 * with the owner.
 */
package com.jalvadex

import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView

class LifeCycleBanner(var banner: AdView) : LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        banner.let {
            it.loadAd(AdRequest.Builder().build())
            it.adListener = object : AdListener() {
                override fun onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded()
                    // Only a successful load makes the banner visible; a failed load leaves its
                    // visibility as it was.
                    it.visibility = View.VISIBLE
                }
            }
        }


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        this.banner.resume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        this.banner.pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        this.banner.destroy()
    }


}
