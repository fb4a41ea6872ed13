// Stand-in for the OneSignal push service, which can't be had here: no push server. The permission
// request answers whether the app may post notifications.
package com.onesignal

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object OneSignal {
    private var context: Context? = null

    fun initWithContext(context: Context, appId: String) {
        this.context = context.applicationContext
    }

    object Notifications {
        /**
         * Never prompts, unlike OneSignal; it only reports the current setting.
         */
        suspend fun requestPermission(fallbackToSettings: Boolean): Boolean =
            context?.let { NotificationManagerCompat.from(it).areNotificationsEnabled() } ?: false
    }
}
