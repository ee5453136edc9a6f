/*
 * Runs one of several one-argument callbacks from a single invoke, picking the branch by caseId
 * and casting receiver to whatever that branch needs. Several case numbers share a helper method
 * (onItemSelected, onBitmapReady, scheduleRecreate, onError, the Boolean invoke,
 * matchesDescriptor), and each helper switches on caseId again to pick its receiver type. A caseId
 * must therefore be paired with a matching receiver at construction, or the call fails with
 * ClassCastException. Branches either act and return Unit, or return a Boolean, a looked-up value
 * or null, so each caller must expect its own case's result shape.
 */
package ai.prinolix.adapter

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.newStrategy.builders.MultiListener
import ai.prinolix.background.ViewModels.AllViewModel
import ai.prinolix.background.ViewModels.EditActivityViewModel
import ai.prinolix.background.activities.ShadowActivity
import ai.prinolix.background.activities.ShadowProcessingRunnable
import ai.prinolix.background.activities.StrokeActivity
import ai.prinolix.background.activities.StrokeActivityRunnable
import ai.prinolix.background.databinding.MultiRoleHolder
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import ai.prinolix.background.ui.segmentation.ModelProcessingViewModel
import ai.prinolix.background.ui.utils.DoneState
import ai.prinolix.background.ui.utils.ExceptionResult
import ai.prinolix.custom.ui.adapter.LoadStateAdapter
import ai.prinolix.custom.ui.categories.CategoryAdapter
import ai.prinolix.custom.ui.main.CategoryTypeEvent
import ai.prinolix.custom.ui.main.CustomViewModel
import ai.prinolix.custom.ui.main.MainFragment
import ai.prinolix.language.ui.models.LanguageUiModel
import ai.prinolix.photoeditor.glengine.graph.node.TextureNode
import ai.prinolix.photoeditor.glengine.graph.node.UploadBitmapAction
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.p
import androidx.core.view.ViewCompat
import androidx.datastore.core.k0
import androidx.datastore.core.l
import androidx.lifecycle.MutableLiveData
import androidx.navigation.c0
import androidx.navigation.fragment.k
import androidx.navigation.n
import androidx.navigation.z
import androidx.paging.b
import androidx.paging.h4
import androidx.paging.LoadType as w0
import androidx.paging.CombinedLoadStates
import androidx.work.o
import com.google.android.ump.FormError
import com.mirator.photoeditorone.editor.models.AdjustDetailModel
import com.mirator.photoeditorone.editor.ui.fragments.AdjustFragment
import java.lang.reflect.Method
import java.util.Arrays
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlinx.coroutines.flow.g1
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import vyro.networklibrary.utils.ResultWrapper

/**
 * Several one-argument callbacks sharing one class; [caseId] selects which callback runs
 * and [receiver] is the object that callback works on.
 */
class ActivityCallbackAdapter(
    @JvmField val receiver: Any?,
    @JvmField val caseId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * p1 is cast separately in each branch; the else branch handles every caseId above 28 and any
     * negative one.
     */
    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                onItemSelected((p1 as Number).toInt())
                Unit
            }
            1 -> {
                p1 as FormError
                // The FormError is only cast, so initialization runs whatever the error was.
                AdManager.initialize(receiver as AdManager)
                Unit
            }
            2, 11 -> {
                onBitmapReady(p1 as Bitmap)
                Unit
            }
            3, 7 -> {
                // Calls the Boolean overload below, not this method again; a null p1 throws here
                // because the cast is to non-null Boolean.
                invoke(p1 as Boolean)
                Unit
            }
            4, 5 -> {
                // Cases 4 and 5 post a delayed runnable to the current thread's looper.
                scheduleRecreate(p1 as Boolean?)
                Unit
            }
            6 -> {
                val builder = p1 as JsonBuilder
                // With lenient parsing and unknown keys ignored, JSON with extra fields or relaxed
                // syntax decodes without throwing.
                builder.isLenient = true
                builder.ignoreUnknownKeys = true
                builder.serializersModule = receiver as SerializersModule
                Unit
            }
            8, 9 -> {
                onItemSelected((p1 as Number).toInt())
                Unit
            }
            10 -> {
                // Null or empty queries are dropped, so clearing the search text neither pushes an
                // event nor hides the keyboard.
                val queryText = p1 as String?
                if (!queryText.isNullOrEmpty()) {
                    val fragment = receiver as MainFragment
                    val viewModel = fragment.viewModel
                    viewModel.queryFlow.value = CategoryTypeEvent(queryText)
                    fragment.hideKeyboard()
                }
                Unit
            }
            12, 18, 19, 21 -> {
                onError(p1 as Throwable?)
                Unit
            }
            13 -> {
                // Returns true when the entry's view has a transition name that is in the receiver
                // collection; a view with no transition name is looked up as null.
                val entry = p1 as Map.Entry<*, *>
                @Suppress("UNCHECKED_CAST")
                (receiver as Collection<Any?>).contains(ViewCompat.getTransitionName(entry.value as View))
            }
            // setValue must run on the main thread, unlike the postValue calls elsewhere in this
            // class.
            14 -> {
                (receiver as MutableLiveData<Any?>).setValue(p1)
                Unit
            }
            15 -> {
                // Gathers names from the receiver's path list and from every query parameter's
                // list, then returns true only when key is in none of them nor in the k_3 list;
                // e.g. with names [id, tab], key "mode" gives true and "id" gives false.
                val key = p1 as String
                val deepLink = receiver as c0
                val pathArgs = deepLink.d
                val queryArgs = ArrayList<Any?>()
                for (param in (deepLink.h.value as Map<*, *>).values) {
                    queryArgs.addAll((param as z).b)
                }
                val argumentNames = pathArgs + queryArgs
                !(argumentNames + (deepLink.k_3.value as List<*>)).contains(key)
            }
            16 -> {
                val entry = p1 as n
                p(2, receiver as k, entry)
            }
            // LoadType is an enum, so the identity check matches equality.
            17 -> (p1 as b).a === (receiver as w0)
            20 -> {
                // Keeps a single footer row at position 0 in step with the append state: it is
                // removed when it stops being shown, inserted when it starts, and changed when it
                // stays shown. When neither the old nor the new state is shown, nothing is
                // notified.
                val loadStates = p1 as CombinedLoadStates
                val adapter = receiver as LoadStateAdapter
                val loadState = loadStates.append
                // Equal states skip every notification, so repeated emissions cause no rebind.
                if (adapter.loadState != loadState) {
                    val oldItem = LoadStateAdapter.displayLoadStateAsItem(adapter.loadState)
                    val newItem = LoadStateAdapter.displayLoadStateAsItem(loadState)
                    if (oldItem && !newItem) {
                        adapter.notifyItemRemoved(0)
                    } else if (newItem && !oldItem) {
                        adapter.notifyItemInserted(0)
                    } else if (oldItem && newItem) {
                        adapter.notifyItemChanged(0)
                    }
                    // Stored only after notifying, so the next emission compares against this
                    // state.
                    adapter.loadState = loadState
                }
                Unit
            }
            22 -> {
                p1 as AdjustDetailModel
                // Any adjust detail opens the purchase screen; requireActivity throws if the
                // fragment is detached.
                val fragment = receiver as AdjustFragment
                val intent = Intent(fragment.requireActivity(), PurchaseActivity::class.java)
                intent.addFlags(1)
                fragment.startActivity(intent)
                Unit
            }
            // Cases 23 and 26 both go through matchesDescriptor, which tells them apart by caseId.
            23, 26 -> matchesDescriptor(p1 as kotlin.reflect.jvm.internal.impl.descriptors.d)
            24 -> {
                val module = p1 as kotlin.reflect.jvm.internal.impl.descriptors.c0
                module.f().g((receiver as kotlin.reflect.jvm.internal.impl.builtins.k).u())
            }
            25 -> {
                val method = p1 as Method
                var include = false
                // Keeps a method unless it is synthetic or, on an enum, it is the no-argument
                // values() or valueOf(String).
                if (!method.isSynthetic) {
                    if ((receiver as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.q).a.isEnum) {
                        // Enums hide their generated values() and valueOf(String)
                        val name = method.name
                        if (name == "values") {
                            // values(int) is kept, values() is not; likewise valueOf(Class,
                            // String) is kept and valueOf(String) is not.
                            if (method.parameterTypes.size != 0) {
                                include = true
                            }
                        } else if (name != "valueOf"
                            || !Arrays.equals(method.parameterTypes, arrayOf<Class<*>>(String::class.java))
                        ) {
                            include = true
                        }
                    } else {
                        include = true
                    }
                }
                include
            }
            27 -> {
                val fqName = p1 as kotlin.reflect.jvm.internal.impl.name.c
                val values: Map<*, *> = (receiver as kotlin.reflect.jvm.internal.impl.load.java.h0).b
                val matching = LinkedHashMap<Any?, Any?>()
                for (entry in values.entries) {
                    val key = entry.key as kotlin.reflect.jvm.internal.impl.name.c
                    // An entry matches when its key equals fqName or fqName.e(); the second form
                    // is tried only when fqName.d() is false.
                    if (fqName != key && (if (fqName.d()) null else fqName.e()) != key) {
                        continue
                    }
                    matching[entry.key] = entry.value
                }
                // The closest match is the one leaving the shortest remainder of the name
                matching.takeIf { it.isNotEmpty() }
                    ?.entries
                    ?.minByOrNull {
                        // Returns null when nothing matches. On a tie, the first entry in
                        // insertion order wins, since LinkedHashMap keeps that order and
                        // minByOrNull returns the first minimum.
                        androidx.media2.exoplayer.external.drm.e.w0(
                            it.key as kotlin.reflect.jvm.internal.impl.name.c,
                            fqName
                        ).b().length
                    }
                    ?.value
            }
            28 -> {
                val annotation = p1 as kotlin.reflect.jvm.internal.impl.load.java.structure.a
                val context = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.d
                kotlin.reflect.jvm.internal.impl.load.java.components.c.b(context.a_4, annotation, context.c_3)
            }
            else -> {
                val typeParameter = p1 as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.e0
                val resolver = receiver as kotlin.reflect.jvm.internal.impl.load.java.lazy.f
                // Only type parameters present in the receiver's d map yield a descriptor; any
                // other parameter returns null.
                val index = resolver.d[typeParameter] as Int?
                if (index != null) {
                    val outer = resolver.a
                    // The child context takes the first and third parts of the receiver's triple,
                    // with this resolver in the middle.
                    val child = MultiRoleHolder(
                        outer.first as kotlin.reflect.jvm.internal.impl.load.java.lazy.a,
                        resolver,
                        outer.third as kotlin.j<*>
                    )
                    val owner = resolver.b
                    val annotated = androidx.media2.exoplayer.external.drm.e.q(child, owner.annotations)
                    // The index is offset by resolver.c, so index 1 with c equal to 2 gives 3.
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.k0(
                        annotated,
                        typeParameter,
                        resolver.c + index,
                        owner
                    )
                } else {
                    null
                }
            }
        }
    }

    /**
     * Case 23 returns true only for declarations whose containing class maps to a key in the d.j
     * map; any other descriptor kind returns false. Other cases look up a key derived from the
     * receiver alone, so they give the same answer for every descriptor.
     */
    fun matchesDescriptor(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.d): Boolean {
        return when (caseId) {
            23 -> {
                if (descriptor.b() == kotlin.reflect.jvm.internal.impl.descriptors.c.DECLARATION) {
                    receiver as kotlin.reflect.jvm.internal.impl.builtins.jvm.q
                    // Assumes the container is a class; any other container throws
                    // ClassCastException.
                    val container = descriptor.g_4() as ClassDescriptor
                    kotlin.reflect.jvm.internal.impl.builtins.jvm.d.j.containsKey(
                        kotlin.reflect.jvm.internal.impl.resolve.e.g(container)
                    )
                } else {
                    false
                }
            }
            else -> kotlin.reflect.jvm.internal.impl.load.java.p0.j.containsKey(
                org.chromium.support_lib_boundary.util.b.m(
                    receiver as kotlin.reflect.jvm.internal.impl.descriptors.impl.s0
                )
            )
        }
    }

    /**
     * Case 0 passes the position to the language view model. Cases 8 and 9 fetch the item at that
     * position and pass it to the adapter's click callback, so an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun onItemSelected(position: Int) {
        when (caseId) {
            0 -> {
                val adapter = receiver as LanguageAdapter
                adapter.languageViewModel.invoke(position)
            }
            else -> {
                val adapter = receiver as CategoryAdapter
                @Suppress("UNCHECKED_CAST")
                (adapter.onItemClick as Function1<Any?, Any?>).invoke((adapter.items as List<*>)[position])
            }
        }
    }

    fun onBitmapReady(bitmap: Bitmap) {
        when (caseId) {
            // postValue lets this run off the main thread, but if several bitmaps are posted
            // quickly, observers may see only the last one.
            2 -> {
                ((receiver as MultiListener).target as EditActivityViewModel).resultBitmap
                    .postValue(ResultWrapper(bitmap))
                timber.log.a.a(bitmap)
            }
            else -> {
                val node = receiver as TextureNode
                node.needsUpdate = true
                // Assigning pendingAction replaces any earlier one, so only the newest bitmap
                // stays queued.
                node.pendingAction = UploadBitmapAction(node, bitmap)
            }
        }
    }

    /**
     * Posts a runnable to the calling thread's looper after 100 ms. Looper.myLooper() returns null
     * on a thread without a looper, so such a call throws NullPointerException at the !!.
     */
    fun scheduleRecreate(value: Boolean?) {
        when (caseId) {
            4 -> {
                val activity = receiver as ShadowActivity
                val looper = Looper.myLooper()!!
                Handler(looper).postDelayed(ShadowProcessingRunnable(activity, 1), 100L)
            }
            else -> {
                val activity = receiver as StrokeActivity
                val looper = Looper.myLooper()!!
                Handler(looper).postDelayed(StrokeActivityRunnable(activity, 1), 100L)
            }
        }
    }

    fun onError(error: Throwable?) {
        when (caseId) {
            12 -> {
                val store = receiver as k0
                // A non-null error is reported before the file path is dropped. The path is
                // removed for a null error as well.
                if (error != null) {
                    store.g.j(l(error))
                }
                // Locking the shared object keeps this removal from racing other code that locks
                // the same object.
                synchronized(k0.k_3) {
                    k0.j.remove(store.c().absolutePath)
                }
            }
            18 -> ((receiver as MultiRoleHolder).second as g1).a(null)
            19 -> (receiver as h4).q(null)
            else -> {
                // Null means normal completion, and require throws IllegalArgumentException unless
                // future.a is already done. A CancellationException cancels it with cancel(true).
                // Any other error passes its cause to a.j, or the error itself when it has none;
                // e.g. a wrapper whose cause is an IOException passes the IOException.
                val future = receiver as o
                if (error == null) {
                    require(future.a.isDone)
                } else if (error is CancellationException) {
                    future.a.cancel(true)
                } else {
                    future.a.j(error.cause ?: error)
                }
            }
        }
    }

    /**
     * Case 3 maps true to a visible progress state and false to gone. Case 7 maps true to done and
     * false to an error result. Both use postValue, so the call may come from a background thread.
     */
    fun invoke(value: Boolean) {
        when (caseId) {
            3 -> (receiver as AllViewModel).progressStateView.postValue(if (value) AllViewModel.ProgressState.ProgressVisible else AllViewModel.ProgressState.GoneIt)
            else -> if (value) {
                (receiver as ModelProcessingViewModel).conversionState
                    .postValue(ResultWrapper(DoneState.instance))
            } else {
                (receiver as ModelProcessingViewModel).conversionState
                    .postValue(ResultWrapper(ExceptionResult(Exception("loadImageForConversion Image bitmap concersion Failed"))))
            }
        }
    }
}
