package com

import ai.prinolix.analytics.di.managers.SingularManager
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.utilities.CleanupWorker
import android.content.Context
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lorrivel.RemoteCipherConfig
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Application class; on start-up it applies the cipher configuration
 * and initializes the Singular SDK.
 */
class AppContextual : AppContextualBase(), androidx.work.Configuration.Provider {

    val repository: ImageResizeRepository = com.google.firebase.perf.logging.b.u()!!
    val scope = CoroutineScope(Dispatchers.Main)

    @Inject
    lateinit var cipherInitializer: RemoteCipherConfig

    @Inject
    lateinit var singularAnalytics: SingularManager

    companion object {
        @JvmField
        var instance: AppContextual? = null

        /** The application context, set before the Application's own start-up runs. */
        lateinit var appContext: Context

        @JvmStatic
        fun getContext(): Context = appContext
    }

    override fun onCreate() {
        // instance is assigned before super.onCreate() runs, so anything the base start-up reaches
        // already sees a non-null instance.
        instance = this
        super.onCreate()
        // The coroutine runs on the main thread after onCreate returns. applyConfig must finish
        // before singularAnalytics.init() starts.
        scope.launch {
            cipherInitializer.applyConfig()
            getSharedPreferences("FIRST_TIME", MODE_PRIVATE).getBoolean("FIRST_TIME", true)
            singularAnalytics.init()
        }
    }

    /** Under memory pressure the cleanup worker runs through WorkManager, which this class configures. */
    override fun onLowMemory() {
        super.onLowMemory()
        WorkManager.getInstance(this).enqueue(OneTimeWorkRequest.from(CleanupWorker::class.java))
    }


}
