package com.google.firebase.messaging

import androidx.lifecycle.SavedStateHandle
import com.ActivityRetainedCImpl
import com.AppSingletonHolder
import com.ViewModelCImpl
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder

/**
 * A holder that the shrinker shares between roles: four slots (a row binding's views, or other
 * values that travel together) and the view-model component builder of the dependency graph,
 * which keeps the singleton ([a]) and activity-retained ([b]) components.
 */
class r() : ViewModelComponentBuilder {
    @JvmField var a_4: Any? = null
    @JvmField var b_3: Any? = null
    @JvmField var c_3: Any? = null
    @JvmField var d_3: Any? = null

    @JvmField var a: AppSingletonHolder? = null
    @JvmField var b: ActivityRetainedCImpl? = null

    /**
     * Leaves c_3 and d_3 null.
     */
    constructor(a: Any?, b: Any?) : this(a, b, null, null)

    constructor(a: Any?, b: Any?, c: Any?, d: Any?) : this() {
        a_4 = a
        b_3 = b
        c_3 = c
        d_3 = d
    }

    /**
     * The handle is not kept. Returning this keeps the builder chain working.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = this

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

    /**
     * Both a and b must be set before build(); a null component throws a NullPointerException
     * here.
     */
    override fun build(): ViewModelComponent = ViewModelCImpl(a!!, b!!)
}
