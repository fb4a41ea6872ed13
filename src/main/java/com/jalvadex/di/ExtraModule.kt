package com.jalvadex.di

import android.app.Application
import com.jalvadex.store.DashManager
import org.koin.dsl.module

/**
 * The app's Koin module: one DashManager for the whole process.
 */
fun extraModule(app: Application) = module {
    // single creates the DashManager on first request and reuses it after that.
    single { DashManager(app) }
}
