/*
 * Shows the splash layout, waits two seconds, then asks the Play app update manager whether an
 * update is available, and starts the forced IMMEDIATE update flow with request code 23 when
 * allowed. loadAppOpen is reached when there is no such update, when the check throws or fails, or
 * when the code-23 result is not OK. It asks OneSignal for notification permission and opens
 * MaiActivity, finishing the splash.
 */
package com.sytevik.batteryrepair

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.jalvadex.store.DashManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType.IMMEDIATE
import com.google.android.play.core.install.model.UpdateAvailability
import com.onesignal.OneSignal
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class Splash : AppCompatActivity() {

    val dashManager: DashManager by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            val appUpdateManager = AppUpdateManagerFactory.create(this@Splash)
            appUpdateManager.appUpdateInfo.addOnSuccessListener {
                try {
                    // An update that is available but not allowed as IMMEDIATE falls through to
                    // loadAppOpen just like no update at all.
                    if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                        it.isUpdateTypeAllowed(IMMEDIATE)
                    ) {
                        // Request the update.
                        // Start App In Update Mode Forced.
                        appUpdateManager.startUpdateFlowForResult(
                            it,
                            IMMEDIATE,
                            this@Splash,
                            23
                        )
                    } else{
                        loadAppOpen()
                    }
                } catch (ex: Exception) {
                    loadAppOpen()
                }
            }.addOnFailureListener {
                loadAppOpen()
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or failed update leaves the splash for the main screen.
        if (requestCode == 23 && resultCode != RESULT_OK) loadAppOpen()
    }

    internal fun loadAppOpen(){
        // The permission request runs in its own IO scope, so starting MaiActivity and finishing
        // do not wait for it.
        lifecycleScope.launch {
            (CoroutineScope(Dispatchers.IO)).launch {
                OneSignal.Notifications.requestPermission(true)
            }
            startActivity(Intent(this@Splash, MaiActivity::class.java))
            finish()
        }
    }
}
