package com.bumptech.glide

import android.content.Context
import android.util.Log
import android.widget.Toast

/**
 * The project's small helpers that the shrinker gathered under this name (not part of Glide):
 * logging of the ad SDK copies and short messages on screen. Other members join as their callers
 * need them.
 */
object e {
    /** Logs [message] under [tag] at the Android log [priority]. */
    @JvmStatic
    fun O(tag: String, message: String?, priority: Int) {
        // A null message is logged as the text "null".
        Log.println(priority, tag, message ?: "null")
    }

    /** Logs an error [message] under [tag]. */
    @JvmStatic
    fun k0(tag: String, message: String?) {
        // Same null handling as O, at error priority.
        Log.e(tag, message ?: "null")
    }

    /**
     * Calls the public method [name] with parameter [types] (none when null) on [target] by
     * reflection and returns its result; null [target] gives null.
     */
    @JvmStatic
    fun u0(target: Any?, name: String, types: Array<Class<*>>?, vararg args: Any?): Any? {
        if (target == null) return null
        // getMethod finds public methods only, inherited ones included. A missing method throws
        // NoSuchMethodException.
        val method = target.javaClass.getMethod(name, *(types ?: arrayOf()))
        // An exception thrown by the called method arrives wrapped in InvocationTargetException.
        return method.invoke(target, *args)
    }

    /**
     * The emoji config from the device's font provider for [context]; null when there is none,
     * and this build ships no font provider.
     */
    @JvmStatic
    fun g0(context: Context?): androidx.emoji2.text.h? = null

    /** Shows [message] briefly. */
    @JvmStatic
    fun Q0(context: Context, message: String) {
        // Needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
