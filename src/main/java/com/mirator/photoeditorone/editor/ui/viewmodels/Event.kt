package com.mirator.photoeditorone.editor.ui.viewmodels

/**
 * A one-shot value sent through LiveData: [getContentIfNotHandled] hands it out once, while
 * [peekContent] reads it every time.
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            // Marked as handled before returning, so a second caller gets null.
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
