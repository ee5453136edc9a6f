/*
 * Runs one of many unrelated operations through a single no-argument callable, with the integer
 * kind picking the operation and the target cast to whatever type that operation expects. invoke
 * is the entry point. It handles the value-producing kinds inline and hands the side-effect-only
 * kinds to runAction, which returns Unit. The instance holds only its two constructor values. Some
 * branches change state outside it, such as the shared path set in kind 7 and the one-shot
 * initializer in the final branch, so repeating a call can behave differently from the first. A
 * target of the wrong type fails with ClassCastException at its cast.
 */
package ai.prinolix.ads.ui.dialog

import ai.prinolix.background.R
import ai.prinolix.background.Repositories.ImageResizeRepository
import ai.prinolix.background.ViewModels.GalleryActivityViewModel
import ai.prinolix.background.ViewModels.GalleryUriCollector
import ai.prinolix.background.activities.GalleryActivity
import androidx.lifecycle.ViewModelProvider
import ai.prinolix.custom.ui.gallery.adapter.PhotoGalleryAdapter
import ai.prinolix.custom.ui.google.GoogleGalleryFragment
import ai.prinolix.framework.api.ConnectivityMonitor
import ai.prinolix.framework.editingsession.EditingSession
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.photoeditor.remove.ui.RemoverViewModel
import com.mirator.photoeditorone.editor.ui.fragments.AdjustFragment
import com.mirator.photoeditorone.editor.ui.fragments.EditorFiltersFragment
import com.mirator.photoeditorone.editor.ui.fragments.FitFinalFragment
import com.mirator.photoeditorone.editor.ui.fragments.ImageProcessingCoroutine
import com.mirator.photoeditorone.editor.ui.fragments.launchBackground
import com.mirator.photoeditorone.editor.ui.fragments.tick
import com.mirator.photoeditorone.editor.ui.mucrop.CropFragment
import com.mirator.photoeditorone.editor.ui.mucrop.CropResultCallback
import com.mirator.photoeditorone.editor.ui.mucrop.gestureCropImageView
import com.mirator.photoeditorone.editor.ui.mucrop.model.CropParameters
import com.mirator.photoeditorone.editor.ui.mucrop.view.GestureCropImageView
import com.tapjoy.internal.p3
import com.tapjoy.internal.r3
import android.os.Parcelable
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadType as w0
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import java.io.File
import java.util.Objects
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Shared no-argument action; [kind] selects which operation runs on [target].
 */
class AdDialogAction(val target: Any, val kind: Int) : () -> Any? {
    /**
     * Each branch's value is returned as Any?. Kinds 0, 1, 2, 8, 13, 14 and 17 to 21 forward to
     * runAction and so yield Unit. Kinds 29 and above, and negative kinds, reach the final else
     * branch.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> runAction()
        1 -> runAction()
        2 -> runAction()
        // Climbs two fragment levels; requireParentFragment throws IllegalStateException if either
        // level has no parent fragment.
        3 -> (target as GoogleGalleryFragment).requireParentFragment().requireParentFragment()
        4 -> {
            val api = target as ConnectivityMonitor
            // Reading the Lazy's value creates the client on the first access if it does not exist
            // yet.
            val client = (api.client as Lazy<*>).value as okhttp3.OkHttpClient?
            Objects.requireNonNull(client, "client == null")
            // A null client is rejected by requireNonNull with the message client == null, and
            // every call builds a new Retrofit instance using the monitor's base URL.
            retrofit2.Retrofit.Builder().client(client!!).baseUrl(api.baseUrl()).build()
        }
        5 -> (target as EditingSession).state
        6 -> {
            val viewModel = target as RemoverViewModel
            val component = viewModel.rendererFactory.component
            val context = component.singletonComponent.contextModule.applicationContext
            org.chromium.support_lib_boundary.util.b.i(context)
            val value = component.settings.value()
            // Each call builds a new renderer bound to the view model, using the application
            // context and the settings value as read at this moment.
            RemoverRenderer(context, value, viewModel)
        }
        7 -> {
            val file = (target as androidx.datastore.core.k0).a.invoke() as File
            val absolutePath = file.absolutePath
            // The contains check and the add share one class-wide lock, so two calls for the same
            // path cannot both succeed.
            synchronized(androidx.datastore.core.k0.k) {
                val activeFiles = androidx.datastore.core.k0.j
                // Paths are compared in absolute form. For example, a first call for one file
                // records its path and returns the file, and a second call for that file throws
                // IllegalStateException naming it.
                if (activeFiles.contains(absolutePath)) {
                    throw IllegalStateException("There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                }
                activeFiles.add(absolutePath)
            }
            file
        }
        8 -> runAction()
        9 -> androidx.lifecycle.q1.e(target as androidx.lifecycle.g2)
        10 -> androidx.navigation.l0((target as androidx.navigation.w).a, (target as androidx.navigation.w).u)
        11 -> {
            val t = target as NavHostFragment
            // The fragment must be attached; a null context throws before any controller state is
            // changed.
            val context = t.context ?: throw IllegalStateException("NavController cannot be created before the fragment is attached")
            val navController: androidx.navigation.w = androidx.navigation.k0(context)

            // Moves the controller's observer off its previous lifecycle owner, if any, and onto
            // this fragment, so it is never observing two lifecycles. When the fragment is already
            // the owner, nothing changes.
            if (t != navController.n) {
                val lifecycleOwner = navController.n
                if (lifecycleOwner != null) {
                    val lifecycle = lifecycleOwner.lifecycle
                    val observer = navController.r
                    lifecycle?.removeObserver(observer)
                }
                navController.n = t
                val lifecycle = t.lifecycle
                val observer = navController.r
                lifecycle.addObserver(observer)
            }

            val viewModelStore = t.viewModelStore
            val factory = androidx.navigation.x.b
            // Replaces the view model with the one from the fragment's own store only when they
            // differ. Doing this once g has entries throws, which is why this step comes before
            // any graph is set further down.
            if (navController.o != ViewModelProvider(viewModelStore, factory).get(androidx.navigation.x::class.java) as androidx.navigation.x) {
                if (!navController.g.isEmpty()) {
                    throw IllegalStateException("ViewModelStore should be set before setGraph call")
                }
                navController.o = ViewModelProvider(viewModelStore, factory).get(androidx.navigation.x::class.java) as androidx.navigation.x
            }

            // Registers two navigators built on the child fragment manager; requireContext cannot
            // fail here because the context was checked above.
            navController.u.a(androidx.navigation.fragment.d(t.requireContext(), t.childFragmentManager))
            val navigatorProvider = navController.u
            // The container id is the fragment's own id unless that id is 0 or -1. For example, an
            // id of 0 falls back to R.id.nav_host_fragment_container.
            navigatorProvider.a(androidx.navigation.fragment.k(t.requireContext(), t.childFragmentManager, if (t.id != 0 && t.id != -1) t.id else R.id.nav_host_fragment_container))

            // Is null on a fresh start. consumeRestoredStateForKey hands the bundle out once, so a
            // later read of the same key returns null.
            var savedState = t.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:navControllerState")

            if (savedState != null) {
                // The class loader is set before any parcelable arrays are read from the bundle.
                savedState.setClassLoader(context.classLoader)
                navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
                navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")

                val backStackMap = navController.m
                // Clears the map before refilling it so entries left from earlier state do not
                // survive.
                backStackMap.clear()
                val backStackDestIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
                val backStackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")

                // Ids are paired by position. For example, [5, 9] with [a, b] maps 5 to a and 9 to
                // b. If either array is missing, nothing is added.
                if (backStackDestIds != null && backStackIds != null) {
                    backStackDestIds.forEachIndexed { index, id ->
                        navController.l.put(id, backStackIds[index])
                    }
                }

                val backStackStates = savedState.getStringArrayList("android-support-nav:controller:backStackStates")

                if (backStackStates != null) {
                    for (id in backStackStates) {
                        val backStackState = savedState.getParcelableArray(
                            "android-support-nav:controller:backStackStates:$id")

                        if (backStackState != null) {
                            // Copies each saved array, in order, into a deque stored under its id;
                            // ids with no saved array are skipped.
                            val entries = ArrayDeque<Parcelable>(backStackState.size)

                            for (parcelable in backStackState) {
                                entries.addLast(parcelable)
                            }

                            backStackMap.put(id, entries)
                        }
                    }
                }

                navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }

            val registry = t.savedStateRegistry
            // Registered after the restore, so the next save writes the current controller state
            // under the same key.
            registry.registerSavedStateProvider("android-support-nav:fragment:navControllerState", androidx.activity.e(navController, 3))

            savedState = t.savedStateRegistry.consumeRestoredStateForKey("android-support-nav:fragment:graphId")
            // A value of 0 means no graph id was saved.
            var restoredGraphId = 0

            if (savedState != null) {
                restoredGraphId = savedState.getInt("android-support-nav:fragment:graphId")
            }

            t.savedStateRegistry.registerSavedStateProvider("android-support-nav:fragment:graphId", androidx.activity.e(t, 4))

            val graphId = restoredGraphId

            // A restored graph id takes priority and is set with no start arguments. Only when
            // none was restored is the graph id from the arguments used, together with its start
            // destination arguments. If both are 0, no graph is set.
            if (graphId != 0) {
                navController.w((navController.B.value as androidx.navigation.l0).b(graphId), null)
            } else {
                val arguments = t.arguments
                val fragmentGraphId = arguments?.getInt("android-support-nav:fragment:graphId") ?: 0
                val startDestinationArgs = arguments?.getBundle("android-support-nav:fragment:startDestinationArgs")

                if (fragmentGraphId != 0) {
                    navController.w((navController.B.value as androidx.navigation.l0).b(fragmentGraphId), startDestinationArgs)
                }
            }

            navController
        }
        12 -> {
            val src = (target as androidx.paging.y0).b.b
            // Yields the first item only if it is a g1 whose a equals REFRESH. Any other type, a
            // null, or a different load type gives null.
            val result = (kotlin.collections.d0.E((src as androidx.paging.e0).a.b()) as androidx.paging.i1? as? androidx.paging.g1)?.takeIf { it.a == w0.REFRESH }
            result
        }
        13 -> runAction()
        14 -> runAction()
        15 -> {
            val statement = target as androidx.appcompat.view.menu.d
            val sql = statement.n()
            val database = statement.a as androidx.room.RoomDatabase
            // Both assertions run before compiling, so a call on the main thread or inside a
            // suspending transaction throws before the writable database is opened.
            database.assertNotMainThread()
            database.assertNotSuspendingTransaction()
            database.openHelper.writableDatabase.compileStatement(sql)
        }
        16 -> {
            val configuration = target as androidx.sqlite.db.framework.h
            // b is passed through unchanged when it is null or d is false. Otherwise it is
            // resolved under the noBackupFilesDir of configuration.a. For example, b = notes.db
            // with d true yields the absolute path of notes.db inside that directory.
            val factory = if (configuration.b == null || !configuration.d) {
                androidx.sqlite.db.framework.g(configuration.a, configuration.b, arrayOfNulls<Any>(1), configuration.c, configuration.e)
            } else {
                androidx.sqlite.db.framework.g(configuration.a, File(configuration.a.noBackupFilesDir, configuration.b).absolutePath,
                    arrayOfNulls<Any>(1),
                    configuration.c, configuration.e)
            }
            // Write-ahead logging follows flag g and is applied before the new factory is
            // returned.
            factory.setWriteAheadLoggingEnabled(configuration.g)
            factory
        }
        17 -> runAction()
        18 -> runAction()
        19 -> runAction()
        20 -> runAction()
        21 -> runAction()
        22 -> kotlin.reflect.jvm.internal.v1.a((target as kotlin.reflect.jvm.internal.h0).d())
        23 -> kotlin.reflect.jvm.internal.k0((target as kotlin.reflect.jvm.internal.l0))
        24 -> kotlin.reflect.jvm.internal.m0((target as kotlin.reflect.jvm.internal.n0))
        25 -> kotlin.reflect.jvm.internal.o0((target as kotlin.reflect.jvm.internal.p0))
        // Produces one result per entry of upperBounds, in the same order, each built with a null
        // second argument.
        26 -> ((target as kotlin.reflect.jvm.internal.s1).a.upperBounds).map { kotlin.reflect.jvm.internal.r1(it, null) }
        // Sum over entries of (value hash xor key hash * 127), arrays hashed by content
        27 -> (target as Map<*, *>).entries.fold(0) { acc, (k, v) ->
            val valueHash = when (v) {
                is BooleanArray -> v.contentHashCode()
                is CharArray -> v.contentHashCode()
                is ByteArray -> v.contentHashCode()
                is ShortArray -> v.contentHashCode()
                is IntArray -> v.contentHashCode()
                is FloatArray -> v.contentHashCode()
                is LongArray -> v.contentHashCode()
                is DoubleArray -> v.contentHashCode()
                is Array<*> -> v.contentHashCode()
                else -> v!!.hashCode()
            }
            // Example: {a to 1} gives 97 for a, 97 * 127 = 12319, and 12319 xor 1 = 12318. An
            // empty map gives 0, a null value throws at v!!, a non-String key throws
            // ClassCastException, and because the terms are summed the result does not depend on
            // iteration order.
            acc + (valueHash xor ((k as String).hashCode() * 127))
        }
        28 -> ((target as kotlin.reflect.jvm.internal.impl.descriptors.c0).Z(kotlin.reflect.jvm.internal.impl.builtins.p.h) as kotlin.reflect.jvm.internal.impl.descriptors.impl.a0).g
        else -> {
            val builtinsHolder = target as kotlin.reflect.jvm.internal.impl.builtins.jvm.k
            val initializer = builtinsHolder.f
                ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
            val builtins = initializer.invoke() as kotlin.reflect.jvm.internal.impl.builtins.jvm.i
            // The initializer is cleared after its first run. The builtins are therefore built
            // once, and any later call on the same holder throws the AssertionError above.
            builtinsHolder.f = null
            builtins
        }
    }

    /**
     * Runs the side-effect-only kinds and returns Unit. If called directly with any kind not
     * listed, it falls through to the final branch and opens the app settings screen.
     */
    fun runAction() {
        when (kind) {
            0 -> (target as NativeAdDialog).dismiss()
            1 -> {
                val activity = target as GalleryActivity
                // Does nothing when no image Uri is held; otherwise pending downloads are
                // cancelled before collection starts.
                if (ImageResizeRepository.imageUri != null) {
                    activity.downloadManager.cancelAll()
                    val viewModel: GalleryActivityViewModel = activity.galleryActivityViewModel
                    val imageUri = ImageResizeRepository.imageUri
                    val scope = viewModel.viewModelScope
                    val collector = GalleryUriCollector(imageUri, viewModel)
                    // The collector runs in viewModelScope, so it is cancelled when the view model
                    // is cleared.
                    scope.launch { collector.collect() }
                }
            }
            2 -> (target as PhotoGalleryAdapter).refresh()
            // Sets field m on the target to null; nothing is returned.
            8 -> (target as androidx.lifecycle.k).m = null
            13 -> ((target as kotlinx.coroutines.p) as kotlinx.coroutines.t1).a(null)
            14 -> (target as androidx.paging.m3).m.a(Unit)
            17 -> {
                val fragment = target as AdjustFragment
                com.google.firebase.messaging.threads.a.I(p3.j(fragment), null, 0,
                    { fragment.tick() }, 3)
            }
            18 -> {
                val fragment = target as EditorFiltersFragment
                // launchWhenStarted holds the processing coroutine back until the lifecycle is at
                // least STARTED.
                p3.j(fragment).launchWhenStarted { fragment.ImageProcessingCoroutine() }
            }
            19 -> {
                val fragment = target as FitFinalFragment
                com.google.firebase.messaging.threads.a.I(fragment.coroutineScope, null, 0,
                    { fragment.launchBackground() }, 3)
            }
            20 -> {
                val fragment = target as CropFragment
                val blockingView = fragment.touchBlocker!!
                // The blocker becomes clickable before cropping starts. The !! on touchBlocker,
                // cropView and gestureCropImageView throws NullPointerException if any of them is
                // null, and the lone cropView!! only performs that check.
                blockingView.isClickable = true
                fragment.cropView!!
                val cropImageView: GestureCropImageView = fragment.gestureCropImageView!!
                val compressFormat = fragment.compressFormat
                val compressQuality = fragment.compressQuality
                val callback = CropResultCallback(fragment)
                // Crops and saves using the fragment's current format and quality, then reports
                // through a callback bound to the fragment.
                cropImageView.cropAndSaveImage(compressFormat, compressQuality, callback)
            }
            else -> {
                val activity = target as Activity
                val uri = Uri.parse("package:" + activity.packageName)
                // Opens the system app details screen for this package; the result returns to the
                // activity's onActivityResult with request code 123.
                activity.startActivityForResult(Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri), 123)
            }
        }
    }
}
