package org.chromium.support_lib_boundary.util

import ai.prinolix.cipher.CipherKeys
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/**
 * Small helpers that the shrinker gathered here: the null check of provided values, the
 * navigation controller of a fragment and the content host's base address.
 */
object b {
    /** Throws when a provided value is null, as the generated providers do. */
    @JvmStatic
    fun i(value: Any?) {
        // Throws the same message as the generated providers, so these failures read alike.
        if (value == null) throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }

    /**
     * Throws IllegalStateException when the fragment is not inside a NavHostFragment.
     */
    @JvmStatic
    fun u(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    /** The content host's base address; it is one of the cipher's hidden strings. */
    @JvmStatic
    fun G(context: Context): String = CipherKeys.getKey()

    /** The JVM signature key of a function descriptor, as the special built-in members map it. */
    @JvmStatic
    fun m(function: kotlin.reflect.jvm.internal.impl.descriptors.impl.s0): Any = function.toString()

    /** The type of the built-in class [name] in [module], found through [scope] (its library role). */
    @JvmStatic
    fun v(module: Any?, name: Any?, scope: Any?) = kotlin.reflect.jvm.internal.impl.types.f0()
}
