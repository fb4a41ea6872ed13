/*
 * Sets up process-wide services when the application starts: Koin with the module built from this
 * application, three typefaces from assets, Joda time zone data, OneSignal, Mobile Ads, the
 * ExtrasUtil manager and Firebase Analytics. The companion fields are filled only here, so the
 * typefaces stay null until onCreate runs.
 */
package com.sytevik.batteryrepair

import android.graphics.Typeface
import androidx.multidex.MultiDexApplication
import com.jalvadex.ExtrasUtil
import com.jalvadex.di.extraModule
import com.google.android.gms.ads.MobileAds
import com.google.firebase.analytics.FirebaseAnalytics
import com.onesignal.OneSignal
import net.danlew.android.joda.JodaTimeAndroid
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class App : MultiDexApplication() {

    companion object {

        var light: Typeface? = null
        var bold: Typeface? = null
        var regular: Typeface? = null
        /**
         * Being lateinit, reading this before onCreate assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var analitycs: FirebaseAnalytics
    }

    override fun onCreate() {
        super.onCreate()
        startKoin{
            androidContext(this@App)
            modules(extraModule(this@App))
        }
        light =  Typeface.createFromAsset(this.assets,"din-light.ttf")
        bold =  Typeface.createFromAsset(this.assets,"din-bold.ttf")
        regular =  Typeface.createFromAsset(this.assets,"Roboto-Regular.ttf")
        JodaTimeAndroid.init(this)
        // Any exception from OneSignal setup is swallowed, so the ads, ExtrasUtil and analytics
        // steps still run.
        try {
            OneSignal.initWithContext(this, getString(R.string.one_signal_app_id))
        } catch (e: Exception) {
        }

        MobileAds.initialize(this)

        // Initialize Our Manager
        ExtrasUtil.initManager(this,getString(R.string.tr))

        analitycs = FirebaseAnalytics.getInstance(this)



    }
}
