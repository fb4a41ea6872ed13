package com.jalvadex.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * One DataStore per process for the "APP_PREFERENCES" file; the delegate must stay top-level so
 * every reader shares it.
 */
internal val Context._dataStore: DataStore<Preferences> by preferencesDataStore(
    name = "APP_PREFERENCES")

/**
 * Reader of the "APP_PREFERENCES" DataStore, made once by Koin from the application.
 */
class DashManager(context: Context) {
    val dataStore: DataStore<Preferences> = context._dataStore
}
