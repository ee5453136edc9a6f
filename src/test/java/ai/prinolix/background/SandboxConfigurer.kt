package ai.prinolix.background

import org.robolectric.config.AndroidConfigurer
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Interceptors
import org.robolectric.internal.bytecode.ShadowProviders

/**
 * Robolectric's configurer (found through META-INF/services) with one change: the app's GL helper
 * kotlin.jvm.internal.p, a name the shrinker gave the project's own class, loads inside the sandbox.
 * Robolectric leaves every kotlin.* class to the outer class loader, where the helper's Bitmap and
 * Dimensions are not the sandbox's (a call fails to link) and GLES20 is not Robolectric's. The
 * "kotlin." rule is replaced by prefixes that still keep every other kotlin.* name outside.
 */
class SandboxConfigurer(shadowProviders: ShadowProviders) : AndroidConfigurer(shadowProviders) {
    override fun configure(builder: InstrumentationConfiguration.Builder, interceptors: Interceptors) {
        super.configure(builder, interceptors)
        // Nothing changes when there is no "kotlin." rule to take out; remove then returns false.
        if (!builder.packagesToNotAcquire.remove("kotlin.")) return
        val chars = ('a'..'z') + ('A'..'Z') + ('0'..'9') + listOf('.', '_', '$')
        // At each place after "kotlin.", any character but the helper's own, and a name that ends
        // there (kotlin.j is a class too).
        for (i in "kotlin.".length until HELPER.length) {
            builder.doNotAcquireClass(HELPER.substring(0, i))
            // For example, at i = 7 kotlin. is kept outside as a class and kotlin.a… through
            // kotlin.i… and kotlin.k… as packages. Only kotlin.j… goes on to the next place.
            for (c in chars) if (c != HELPER[i]) builder.doNotAcquirePackage(HELPER.substring(0, i) + c)
        }
    }

    private companion object {
        const val HELPER = "kotlin.jvm.internal.p"
    }
}
