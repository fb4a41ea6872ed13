package com.jalvadex.com.kila.apprater_dialog.lars

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import java.util.concurrent.TimeUnit

/**
 * Asks for a store rating once the app has been launched often enough, and long enough after its
 * first launch. The launch count, the first-launch time and the user's answer live in private
 * preferences of their own.
 */
object AppRater {
    /**
     * The launch count, first-launch time, Later launch and answer are all kept in this
     * preferences file, apart from other settings.
     */
    private const val PREFS = "apprater"
    private const val LAUNCHES = "launches"
    private const val FIRST_LAUNCH = "first_launch"
    private const val LATER_AT = "later_at"
    private const val DONE = "done"

    /**
     * Every text stays null until showDefault or neverButton sets it, and a button whose text is
     * null is left out of the dialog.
     */
    class DefaultBuilder(private val context: Context, private val packageName: String) {
        private var title: String? = null
        private var message: String? = null
        private var rateButton: String? = null
        private var laterButton: String? = null
        private var neverButton: String? = null
        /**
         * With both limits at zero, the first appLaunched already shows the dialog.
         */
        private var timeToWait = 0L
        private var timesToLaunch = 0

        fun showDefault() = apply {
            title = "Rate this app"
            message = "If you enjoy this app, please take a moment to rate it. Thanks for your support!"
            rateButton = "Rate"
            laterButton = "Later"
            neverButton = "Never"
        }

        fun timeToWait(unit: TimeUnit, time: Long) = apply { timeToWait = unit.toMillis(time) }

        fun timesToLaunch(times: Int) = apply { timesToLaunch = times }

        /** A null text leaves the button out. */
        fun neverButton(text: String?) = apply { neverButton = text }

        /**
         * Counts this launch and shows the dialog when the launch count and the time since the
         * first launch have both been reached. After Later it waits two more launches; after Rate
         * or Never it never shows again.
         */
        fun appLaunched() {
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            // After Rate or Never, launches are no longer counted.
            if (prefs.getBoolean(DONE, false)) return
            val now = System.currentTimeMillis()
            val launches = prefs.getInt(LAUNCHES, 0) + 1
            // The first launch finds no stored time, so now is used and written below. Later
            // launches keep that first time.
            val firstLaunch = prefs.getLong(FIRST_LAUNCH, now)
            // Written before the check, so a launch counts even when no dialog shows.
            prefs.edit().putInt(LAUNCHES, launches).putLong(FIRST_LAUNCH, firstLaunch).apply()
            val laterAt = prefs.getInt(LATER_AT, -1)
            // Example: Later pressed at launch 2 skips launch 3, and launch 4 shows the dialog
            // again.
            if (launches >= timesToLaunch && now - firstLaunch >= timeToWait &&
                (laterAt < 0 || launches >= laterAt + 2)
            ) {
                show(prefs, launches)
            }
        }

        private fun show(prefs: SharedPreferences, launches: Int) {
            val builder = AlertDialog.Builder(context).setTitle(title).setMessage(message)
            rateButton?.let {
                builder.setPositiveButton(it) { _, _ ->
                    prefs.edit().putBoolean(DONE, true).apply()
                    try {
                        context.startActivity(
                            Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
                        )
                    } catch (e: ActivityNotFoundException) {
                    }
                }
            }
            laterButton?.let {
                // The launch on which Later was pressed is what appLaunched counts two launches
                // from.
                builder.setNeutralButton(it) { _, _ -> prefs.edit().putInt(LATER_AT, launches).apply() }
            }
            neverButton?.let {
                builder.setNegativeButton(it) { _, _ -> prefs.edit().putBoolean(DONE, true).apply() }
            }
            builder.show()
        }
    }
}
