/*
 * Serializable record of a title, resource string and mutable loading flag.
 */
package com.mirator.photoeditorone.editor.models

import kotlinx.serialization.Serializable

@Serializable
data class DemoApp(
    val title: String,
    val resource: String,
    var isLoading: Boolean,
)
