package com.mirator.photoeditorone.editor.models

import com.squareup.moshi.Moshi

/**
 * Moshi instance for the application.
 * It uses the default adapters only.
 */
object MoshiInstance {

    /**
     * Every caller shares the same instance, which is built lazily on first access.
     */
    val moshi: Moshi get() = mMoshi

    private val mMoshi by lazy {
        Moshi.Builder()
            .build()
    }
}
