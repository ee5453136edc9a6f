/*
 * Acts as a Glide model-loader factory that produces InputStream loaders. It also carries helpers
 * for fading in views, opening and closing raw resource streams, checking a GlideModule class by
 * reflection, and wiring a data-transport runtime component. The context field is shared by these
 * paths: fadeIn, build in mode 2 and createTransportComponent all depend on it. The last two fail
 * when it is null.
 */
package ai.prinolix.background.utilities

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.background.R
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.animation.AnimationUtils
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.module.GlideModule
import java.io.InputStream
import java.lang.reflect.InvocationTargetException

/**
 * With the default mode 5, build() gives a MediaStore thumbnail loader. Only mode 2 gives a resource loader.
 */
class ImageLoaderComponent(var context: Context? = null, var mode: Int = 5): ModelLoaderFactory<Any, InputStream> {

    /**
     * Uses the defaults without keeping i, so context is null and mode is 5.
     */
    constructor(i: Int) : this()

    fun a(): Class<InputStream> = InputStream::class.java

    fun fadeIn(v: View) {
        // The animation is loaded through context, so context must be set before calling.
        val animation = AnimationUtils.loadAnimation(context, R.anim.fade_in_imageview)
        // Fixes the fade at 500 ms regardless of the duration in the animation resource.
        animation.duration = 500
        // Mode 1 makes v VISIBLE as the fade starts, so a hidden or gone view appears while it
        // fades in.
        animation.setAnimationListener(ViewVisibilityListener(v, 1))
        v.startAnimation(animation)
    }

    /**
     * The data must be an InputStream; any other type throws ClassCastException.
     */
    fun c(data: Any) { (data as InputStream).close() }

    /**
     * Throws Resources.NotFoundException when resId names no resource.
     */
    fun d(res: Resources, resId: Int, theme: Resources.Theme?): Any =
        res.openRawResource(resId)

    companion object {
        // A lookup failure, a construction failure, or a module of the wrong type ends in an
        // exception.
        fun instantiateModule(className: String) {
            // Class.forName loads and initializes the class, running its static initializers
            // before any module is built.
            val clazz: Class<*> = try { Class.forName(className) }
            catch (e: ClassNotFoundException) {
                throw IllegalArgumentException( "Unable to find GlideModule implementation", e)
            }

            // Requires an accessible no-argument constructor. All four reflective failures,
            // including an exception thrown by the constructor itself, are rewrapped with the
            // class name.
            val module = try { clazz.getDeclaredConstructor().newInstance() } catch (e: InstantiationException) {
                rethrowInstantiationFailure(clazz, e)
            } catch (e: IllegalAccessException) {
                rethrowInstantiationFailure(clazz, e)
            } catch (e: NoSuchMethodException) {
                rethrowInstantiationFailure(clazz, e)
            } catch (e: InvocationTargetException) {
                rethrowInstantiationFailure(
                    clazz,
                    e
                )
            }

            // Only a GlideModule passes. The instance is not returned, so a normal return just
            // confirms that the class can be built as one.
            if (module !is GlideModule) {
                throw RuntimeException(AnalyticsLogger.concat("Expected instanceof GlideModule, but found: ", module))
            }

        }

        // Returns Nothing, which lets the catch branches above stand as values of the try
        // expression.
        fun rethrowInstantiationFailure(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
            throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
        }
    }

    /**
     * Mode 2 needs a non-null context or the !! throws NullPointerException; the unchecked cast
     * lets both loaders be returned as accepting Any models.
     */
    override fun build(factory: MultiModelLoaderFactory): ModelLoader<Any, InputStream> =
        when (mode) {
            2 -> DirectResourceLoader.inputStreamFactory(context!!).build(factory)
            else -> MediaStoreImageThumbLoader(context)
        } as ModelLoader<Any, InputStream>

    override fun teardown() {}

    // Wires the transport runtime component from the application context.
    fun createTransportComponent(): com.google.android.datatransport.runtime.j {
        // Fails before any wiring when context is null, so no half-filled component is returned.
        val appContext = context
            ?: throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        val component = com.google.android.datatransport.runtime.j()
        // DoubleCheck.provider makes a provider that creates its value once, on the first get, and
        // returns that same value afterwards.
        val rootProvider = dagger.internal.DoubleCheck.provider(
            com.google.android.datatransport.runtime.m.a
        )
        component.a = rootProvider
        // InstanceFactory hands back the given context itself; it is stored in component.b and
        // reused as the context source below.
        val contextFactory = dagger.internal.InstanceFactory.create(appContext)
        component.b = contextFactory
        val backendsEntry = com.google.android.datatransport.runtime.backends.e(
            contextFactory,
            com.google.android.datatransport.runtime.time.b.a,
            com.google.android.datatransport.runtime.time.b.b,
            0
        )
        val backendsProvider = dagger.internal.DoubleCheck.provider(
            com.google.android.datatransport.runtime.backends.g(contextFactory, backendsEntry)
        )
        component.c = backendsProvider
        // Reads component.b back, so the fields must be assigned in this order, a through g, each
        // before any later line reads it.
        val val10Context = component.b
        val persistenceEntry = com.google.android.datatransport.runtime.backends.e(
            val10Context,
            com.google.android.datatransport.runtime.scheduling.persistence.e.a,
            com.google.android.datatransport.runtime.scheduling.persistence.e.b,
            1
        )
        component.d = persistenceEntry
        val schedulingProvider = dagger.internal.DoubleCheck.provider(
            com.google.android.datatransport.runtime.scheduling.c(val10Context, 1)
        )
        component.e = schedulingProvider
        val val13Store = com.google.android.datatransport.runtime.scheduling.persistence.e.c
        val val12Wakelock = component.d
        val runtimeFactory = com.google.android.datatransport.runtime.u(
            com.google.android.datatransport.runtime.time.b.a,
            com.google.android.datatransport.runtime.time.b.b,
            val13Store,
            val12Wakelock,
            schedulingProvider,
            2
        )
        // This single memoized provider is passed several times below, so all those consumers
        // share one instance.
        val runtimeProvider = dagger.internal.DoubleCheck.provider(runtimeFactory)
        component.f = runtimeProvider
        val val4Clock = com.google.android.datatransport.runtime.scheduling.c(
            com.google.android.datatransport.runtime.time.b.a,
            0
        )
        val val10Context_ = component.b
        val val14Transport = com.google.android.datatransport.runtime.scheduling.d(
            val10Context_,
            runtimeProvider,
            val4Clock,
            com.google.android.datatransport.runtime.time.b.b,
            0
        )
        val schedulerConfigConfig = component.a
        val val11Uploader = component.c
        val uploadInitializer = com.google.android.datatransport.runtime.u(
            schedulerConfigConfig,
            val11Uploader,
            val14Transport,
            runtimeProvider,
            runtimeProvider,
            1
        )
        val val15Executor = com.google.android.datatransport.runtime.scheduling.jobscheduling.j(
            val10Context_,
            val11Uploader,
            runtimeProvider,
            val14Transport,
            schedulerConfigConfig,
            runtimeProvider,
            runtimeProvider
        )
        val workIntervalFactory = com.google.android.datatransport.runtime.scheduling.d(
            schedulerConfigConfig,
            runtimeProvider,
            val14Transport,
            runtimeProvider,
            1
        )
        val val1Uptime = com.google.android.datatransport.runtime.time.b.a
        val eventStoreStore = com.google.android.datatransport.runtime.time.b.b
        // The last provider combines the two time sources with the three factories built above. It
        // is stored in g, the final field set before the component is returned.
        val val8Scheduler = dagger.internal.DoubleCheck.provider(
            com.google.android.datatransport.runtime.u(
                val1Uptime,
                eventStoreStore,
                uploadInitializer,
                val15Executor,
                workIntervalFactory,
                0
            )
        )
        component.g = val8Scheduler
        return component
    }

}
