/*
 * Keeps process-wide interstitial ad state and a rate-app prompt. initManager must run first: it
 * stores the Application and ad unit id and starts the first load, and every dismissal loads the
 * next ad. showInterstitial shows the loaded ad at most once per interval tracked in the "PF"
 * preferences, otherwise it runs the close action at once. The close action is held in onClose so
 * the ad callbacks can run it later.
 */
package com.jalvadex

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.jalvadex.com.kila.apprater_dialog.lars.AppRater
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

import org.joda.time.DateTime
import org.joda.time.Seconds

class ExtrasUtil {
    companion object {
        /**
         * Set by initManager; until then get() returns null for the load and the preferences
         * lookup.
         */
        val app = AtomicReference<Application>()
        lateinit var interstitialAd: InterstitialAd
        val interistial_admob = AtomicReference<String>()
        /**
         * Assigned by showInterstitial before the ad is shown and run by the full-screen
         * callbacks.
         */
        lateinit var onClose: () -> Unit
        fun initManager(app: Application, interistial_admob: String) {
            this.app.set(app)
            this.interistial_admob.set(interistial_admob)
            loadInteristial(interistial_admob)
        }

        internal fun loadInteristial(interistial_admob: String) {
            val adRequest = AdRequest.Builder().build()

            // A failed load is not retried, so interstitialAd stays unset or keeps the previously
            // loaded ad.
            InterstitialAd.load(app.get(), interistial_admob, adRequest, object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    super.onAdFailedToLoad(adError)
                }

                override fun onAdLoaded(ad: InterstitialAd) {
                    interstitialAd = ad
                    interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdDismissedFullScreenContent() {
                            onClose.invoke()
                            // Loading again after dismissal gets the next ad ready for a later
                            // showInterstitial call.
                            loadInteristial(interistial_admob)
                        }

                        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                            // An ad that can't be shown, such as one already shown when the next
                            // load failed, still runs the close action.
                            onClose.invoke()
                        }
                    }
                }
            })
        }

        fun showInterstitial(mActivity: FragmentActivity, action_close: () -> Unit) {
            // Before any ad has loaded, the caller's action runs right away.
            if (!this::interstitialAd.isInitialized) {
                action_close.invoke()
                return
            }
            onClose = action_close
            val sharedPreferences = app.get().getSharedPreferences("PF", Context.MODE_PRIVATE)
            val date_ad = sharedPreferences.getLong("d", 0)
            // 0 means no show has been recorded, so the first call shows the ad and stores the
            // time in "d".
            if (date_ad.toInt() == 0) {
                sharedPreferences.edit().putLong("d", DateTime().millis).commit()
                if (null != interstitialAd) {
                    Log.d("AdMob", "Admob Interistial showed")
                    interstitialAd.show(mActivity)
                }
            } else {
                // Whole seconds since the last show. With the default interval of 35, a show 40 s
                // ago leads to a new show, while one 20 s ago runs action_close directly.
                val s = Seconds.secondsBetween(DateTime(date_ad), DateTime()).seconds
                val interval = sharedPreferences.getInt("i", 35)
                if (s >= interval) {
                    sharedPreferences.edit().putLong("d", DateTime().millis).commit()
                    if (null != interstitialAd) {
                        Log.d("AdMob", "Admob Interistial showed")
                        interstitialAd.show(mActivity)
                    }
                } else {
                    action_close.invoke()
                }
            }
        }

        fun rathisApp(context: Context) {
            val sp = context.getSharedPreferences("r", Context.MODE_PRIVATE)
            // The first call ever sets "first" and passes timesToLaunch(0); every later call
            // passes 4 instead.
            if (sp.getBoolean("first", false) == false) {
                sp.edit().putBoolean("first", true).commit()
                AppRater.DefaultBuilder(context, context.packageName)
                    .showDefault()
                    .timeToWait(TimeUnit.SECONDS, 0)
                    .timesToLaunch(0)
                    .neverButton(null)
                    .appLaunched()
            } else {
                AppRater.DefaultBuilder(context, context.packageName)
                    .showDefault()
                    .timeToWait(TimeUnit.SECONDS, 0)
                    .timesToLaunch(4)
                    .neverButton(null)
                    .appLaunched()
            }
        }
    }
}
