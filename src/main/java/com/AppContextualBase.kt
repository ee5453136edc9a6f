package com

import ai.prinolix.background.utilities.download.DownloadManager
import android.app.Application
import androidx.work.Configuration
import dagger.hilt.android.internal.managers.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the Application: builds the singleton component (AppSingletonHolder) on first use and
 * injects the Application's fields before its own onCreate runs.
 */
abstract class AppContextualBase : Application(), GeneratedComponentManager<Any>, Configuration.Provider {

    private var injected = false

    /**
     * The lambda runs on the first generatedComponent call, not when the Application is
     * constructed.
     */
    private val componentManager = ApplicationComponentManager {
        val contextModule = DownloadManager()
        contextModule.context = this
        AppSingletonHolder(contextModule)
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    override fun onCreate() {
        // The flag keeps injection to a single run if onCreate is called again.
        if (!injected) {
            injected = true
            // Set before injection so anything built during injection can read it.
            AppContextual.appContext = applicationContext
            (generatedComponent() as DrawContinuation).injectAppContextual(this as AppContextual)
        }
        // Injection runs before super.onCreate, so the fields are ready by then.
        super.onCreate()
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()
}
