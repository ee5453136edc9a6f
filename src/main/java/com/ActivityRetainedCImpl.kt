package com

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component: it outlives configuration changes, keeps the retained
 * lifecycle and builds one ActivityComponentImpl for each activity instance.
 */
class ActivityRetainedCImpl(
    val singletonCImpl: AppSingletonHolder
) : ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {

    /**
     * One retained lifecycle per component, so it survives activity recreation.
     */
    private val lifecycle = RetainedLifecycleImpl()

    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // Null until activity() is called; build() passes on whatever is set.
        private var activity: Activity? = null

        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        // Each build makes a new activity component that shares the singleton component and this
        // retained one.
        override fun build(): ActivityComponent =
            ActivityComponentImpl(singletonCImpl, this@ActivityRetainedCImpl).also { it.activity = activity }
    }

    /**
     * Always returns the same instance, so observers registered earlier stay attached.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle
}
