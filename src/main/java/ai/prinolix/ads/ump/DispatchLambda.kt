/*
 * Bundles many no-argument callbacks into one class: invoke switches on the integer kind and casts
 * the two captured values to whatever types that branch needs. Kinds 0, 1, 5, 6 and 7 run side
 * effects through runAction and return Unit. Other kinds return a value built in invoke or in
 * createPagingSource, computeDefaultType, createDescriptor or computeList, which switch on kind
 * again. A helper's else branch serves every routed kind it does not name, so the routing in
 * invoke and the cases in each helper must change together. A capture of the wrong type fails with
 * ClassCastException at the cast.
 */
package ai.prinolix.ads.ump

import ai.prinolix.ads.ui.dialog.AdDialogAction
import ai.prinolix.background.ViewModels.GoToEditorCoroutine
import ai.prinolix.background.ViewModels.StartActivityViewModel
import ai.prinolix.background.activities.StartActivity
import ai.prinolix.background.databinding.FragmentAddTextBinding
import ai.prinolix.background.databinding.FragmentStickersBinding
import ai.prinolix.background.databinding.MultiRoleHolder
import ai.prinolix.background.ui.model.InAppImage
import ai.prinolix.custom.data.network.api.PixabayApi
import ai.prinolix.custom.data.network.api.UnsplashApi
import ai.prinolix.custom.data.network.paging.SearchPagingSource

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import com.google.firebase.crashlytics.internal.model.m1
import com.tapjoy.internal.h3
import com.mirator.photoeditorone.editor.ui.fragments.stickers.AddTextFragment
import com.mirator.photoeditorone.editor.ui.fragments.stickers.StickersFragment

import java.util.Locale

import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.storage.u

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonNamingStrategy
import kotlinx.serialization.json.internal.o

/**
 * Several merged `Function0` bodies in one class: [kind] selects the body, the two other
 * fields hold the values that body captured.
 */
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * invoke sends kinds 2 and 3 here. Kind 2 takes a PixabayApi from the first capture's b_3, and
     * kind 3 falls to else and takes an UnsplashApi. Both pass the second capture, cast to String,
     * to SearchPagingSource. Any other kind routed here would also take the Unsplash branch.
     */
    fun createPagingSource(): SearchPagingSource = when (kind) {
        2 -> SearchPagingSource(
            (capturedFirst as org.greenrobot.eventbus.i).b_3 as PixabayApi,
            capturedSecond as String
        )
        else -> SearchPagingSource(
            (capturedFirst as com.downloader.internal.b<*>).b_3 as UnsplashApi,
            capturedSecond as String
        )
    }

    /**
     * invoke sends kinds 12 and 15 here. Kind 12 uses the first branch, and 15 falls to else,
     * which resolves the captured annotation's a_4 against the MultiRoleHolder's module and calls
     * j() on the result.
     */
    fun computeDefaultType(): kotlin.reflect.jvm.internal.impl.types.f0 = when (kind) {
        12 -> run {
            val settings = capturedFirst as kotlin.reflect.jvm.internal.impl.builtins.jvm.q
            val module = settings.g().a
            org.chromium.support_lib_boundary.util.b.v(
                module,
                kotlin.reflect.jvm.internal.impl.builtins.jvm.g.h,
                com.google.firebase.messaging.r(capturedSecond as u, settings.g().a)
            ).j()
        }
        else -> run {
            val context = capturedFirst as MultiRoleHolder
            val annotation = capturedSecond as kotlin.reflect.jvm.internal.impl.load.java.components.b
            context.module().f().i(annotation.a_4).j()
        }
    }

    /**
     * invoke sends kinds 26 and 27 here. Kind 27 falls to else, which passes the first capture as
     * a String name, an empty SerialDescriptor array and an object built from the second capture
     * with 18 to m1.l.
     */
    fun createDescriptor(): SerialDescriptor = when (kind) {
        26 -> run {
            val parent = capturedFirst as kotlinx.serialization.internal.c0
            // A descriptor already present on the parent is returned as is, and the enum values
            // are then not read.
            var descriptor = parent.d as SerialDescriptor?
            if (descriptor == null) {
                val serialName = capturedSecond as String
                val values = parent.c as Array<Enum<*>>
                // The descriptor is sized to the enum array, and the loop adds one element per
                // constant in array order. For example, constants RED and GREEN give size 2 with
                // elements RED at 0 and GREEN at 1. An empty array gives size 0 and no elements.
                val created = kotlinx.serialization.internal.b0(serialName, values.size)
                descriptor = created
                for (value in values) {
                    created.k(value.name, false)
                }
            }
            descriptor
        }
        else -> m1.l(
            capturedFirst as String,
            kotlinx.serialization.descriptors.n.d,
            arrayOf<SerialDescriptor>(),
            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.a(
                capturedSecond as kotlinx.serialization.internal.c0,
                18
            )
        )
    }

    /**
     * invoke sends kinds 20, 21, 22 and 24 here. Kind 24 falls to else, which reads the list held
     * in the checker's e, treats null as an empty list, and maps every element through C0 with the
     * captured refiner. For example, null gives an empty list, and three types give three refined
     * types in the same order.
     */
    fun computeList(): List<*> = when (kind) {
        20 -> run {
            // The type table supplies both the object whose e.c is called and the b_3 passed as
            // its second argument, next to the captured proto.
            val typeTable = (capturedFirst as kotlin.reflect.jvm.internal.impl.serialization.deserialization.j0).a_4
            (typeTable.a as kotlin.reflect.jvm.internal.impl.serialization.deserialization.m).e.c(
                capturedSecond as kotlin.reflect.jvm.internal.impl.metadata.q0,
                typeTable.b_3 as kotlin.reflect.jvm.internal.impl.metadata.deserialization.f
            )
        }
        // The loader comes from deserialization.l.a, and its d result for the captured value and
        // field w is copied into a List.
        21 -> run {
            val deserialization = capturedFirst as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.k
            val loader = (deserialization.l.a as kotlin.reflect.jvm.internal.impl.serialization.deserialization.m).e
            loader.d(deserialization.w, capturedSecond as kotlin.reflect.jvm.internal.impl.metadata.t).toList()
        }
        22 -> run {
            val types = (capturedSecond as kotlin.reflect.jvm.internal.impl.types.k).c() as Iterable<*>
            // The receiver here is always null, so this check throws.
            java.util.Objects.requireNonNull(null, "<this>")
            types.map { type ->
                type as kotlin.reflect.jvm.internal.impl.types.b0
                throw NullPointerException()
            }
        }
        else -> run {
            val value = (capturedFirst as kotlin.reflect.jvm.internal.impl.types.checker.l).e.value as List<*>?
            val types: List<*> = value ?: emptyList<Any?>()
            val refiner = capturedSecond as kotlin.reflect.jvm.internal.impl.types.checker.i
            types.map { (it as kotlin.reflect.jvm.internal.impl.types.n1).C0(refiner) }
        }
    }

    /**
     * Kinds route as follows: side-effect kinds go to runAction, shared value kinds go to the
     * helpers, and the rest are built inline. Kind 14 and any unmatched kind, including negative
     * values and values above 28, reach the final else. That branch treats the captures as a
     * SerialDescriptor and a JsonNamingStrategy.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            runAction()
            Unit
        }
        1 -> {
            runAction()
            Unit
        }
        2 -> createPagingSource()
        3 -> createPagingSource()
        4 -> run {
            val context = capturedFirst as Context
            val fileName = (capturedSecond as androidx.datastore.preferences.b).a
            // The second capture's a gets the suffix .preferences_pb, so a name of settings
            // becomes settings.preferences_pb. That string is passed to h3.b together with the
            // context.
            h3.b(context, Intrinsics.stringPlus(fileName, ".preferences_pb"))
        }
        5 -> {
            runAction()
            Unit
        }
        6 -> {
            runAction()
            Unit
        }
        7 -> {
            runAction()
            Unit
        }
        // Resolves one function descriptor by name and JVM signature on the owner taken from the
        // first capture's f. Zero matches or several matches both throw u1.
        8 -> run {
            val originalFunction = capturedFirst as kotlin.reflect.jvm.internal.j0
            val functionTypeOwner = originalFunction.f
            val name = capturedSecond as String
            val jvmSignature = originalFunction.g
            // <init> is the JVM name of constructors, so in that case the candidates come from the
            // owner's j(). Other names are looked up by name through k.
            val members: Collection<*> = if (name == "<init>") {
                (functionTypeOwner.j() as Iterable<*>).toList()
            } else {
                functionTypeOwner.k(kotlin.reflect.jvm.internal.impl.name.f.h(name))
            }
            val matching = members.filter {
                kotlin.reflect.jvm.internal.b2.c(it as kotlin.reflect.jvm.internal.impl.descriptors.x).a() == jvmSignature
            }
            // For example, two overloads whose computed signature both equal g give size 2 and
            // throw. The message lists every candidate on its own line, or reads "no members
            // found" when the joined text is empty.
            if (matching.size != 1) {
                val descriptors = members.joinToString("\n", transform = kotlin.reflect.jvm.internal.b.l)
                throw kotlin.reflect.jvm.internal.u1(
                    "Function '$name' (JVM signature: $jvmSignature) not resolved in $functionTypeOwner:${
                        if (descriptors.isEmpty()) " no members found" else "\n$descriptors"
                    }"
                )
            }
            matching.single() as kotlin.reflect.jvm.internal.impl.descriptors.x
        }
        // Builds a string of the form @ plus the class's canonical name, followed by the map
        // entries joined with ", " inside parentheses. Each entry is rendered by calls.e.d, and an
        // empty map gives "()". A null canonical name is appended as the text null.
        9 -> run {
            val jClass = capturedFirst as Class<*>
            val map = capturedSecond as Map<*, *>
            buildString {
                append('@')
                append(jClass.canonicalName)
                map.entries.joinTo(this, ", ", "(", ")", transform = kotlin.reflect.jvm.internal.calls.e.d)
            }
        }
        // Builds an abstract interface class descriptor named g.g, with one supertype taken from
        // loader.a_4. Its container comes from applying loader.b_3 to loader.a_4.
        10 -> run {
            val loader = capturedFirst as kotlin.reflect.jvm.internal.impl.builtins.jvm.g
            val containingDeclaration = loader.b_3.invoke(loader.a_4) as kotlin.reflect.jvm.internal.impl.descriptors.m
            val storageManager = capturedSecond as u
            val dummyJavaClass = kotlin.reflect.jvm.internal.impl.descriptors.impl.n(
                containingDeclaration,
                kotlin.reflect.jvm.internal.impl.builtins.jvm.g.g,
                kotlin.reflect.jvm.internal.impl.descriptors.b0.ABSTRACT,
                kotlin.reflect.jvm.internal.impl.descriptors.h.INTERFACE,
                listOf(loader.a_4.f().e()),
                storageManager
            )
            // v0 runs before the object is returned, so callers get it already given the object
            // built from storageManager and itself, an empty set, and null.
            dummyJavaClass.v0(
                kotlin.reflect.jvm.internal.impl.builtins.jvm.a(storageManager, dummyJavaClass),
                emptySet<Any?>(),
                null
            )
            dummyJavaClass
        }
        11 -> run {
            val builtIns = capturedFirst as kotlin.reflect.jvm.internal.impl.builtins.jvm.k
            val builtInsModule = builtIns.k()
            val storageManager = capturedSecond as u
            // The settings computation passed to q is an AdDialogAction holding the built-ins and
            // 29.
            val settingsComputation = AdDialogAction(builtIns, 29)
            kotlin.reflect.jvm.internal.impl.builtins.jvm.q(builtInsModule, storageManager, settingsComputation)
        }
        12 -> computeDefaultType()
        13 -> run {
            val moduleClass = capturedFirst as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j
            val jvmAnnotation = capturedSecond as kotlin.reflect.jvm.internal.impl.descriptors.g
            val outerContext = moduleClass.k_3
            val components = outerContext.components as kotlin.reflect.jvm.internal.impl.load.java.lazy.a
            // The arguments are positional, so their order must match the constructor parameters
            // of lazy.a. The new components object keeps the outer context's typeResolver and
            // qualifiersDelegate through the MultiRoleHolder below.
            val copiedComponents = kotlin.reflect.jvm.internal.impl.load.java.lazy.a(
                components.a,
                components.b,
                components.c,
                components.d_3,
                components.e_3,
                components.f,
                components.h,
                components.i,
                components.j_3,
                components.k,
                components.l,
                components.m,
                components.n,
                components.o,
                components.p,
                components.q,
                components.r,
                components.s,
                components.t,
                components.u,
                components.v,
                components.w
            )
            val withComponents = MultiRoleHolder(
                copiedComponents,
                outerContext.typeResolver as kotlin.reflect.jvm.internal.impl.load.java.lazy.h,
                outerContext.qualifiersDelegate as kotlin.j<*>
            )
            // The new j takes the rebuilt context, the module class's g_4() and i, and the
            // captured annotation.
            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.j(
                withComponents,
                moduleClass.g_4(),
                moduleClass.i,
                jvmAnnotation
            )
        }
        15 -> computeDefaultType()
        // Kinds 16 and 17 do the same work. 16 reads annotations from a captured i, while 17
        // receives them directly. Both pass the value of defaultQualifiers and those annotations
        // to the components' q.b.
        16 -> run {
            val functionalClass = capturedFirst as MultiRoleHolder
            val annotations = (capturedSecond as kotlin.reflect.jvm.internal.impl.descriptors.i).annotations
            (functionalClass.components as kotlin.reflect.jvm.internal.impl.load.java.lazy.a).q
                .b((functionalClass.defaultQualifiers as kotlin.j<*>).value as kotlin.reflect.jvm.internal.impl.load.java.a0, annotations)
        }
        17 -> run {
            val context = capturedFirst as MultiRoleHolder
            val additionalAnnotations = capturedSecond as kotlin.reflect.jvm.internal.impl.descriptors.annotations.i
            (context.components as kotlin.reflect.jvm.internal.impl.load.java.lazy.a).q
                .b((context.defaultQualifiers as kotlin.j<*>).value as kotlin.reflect.jvm.internal.impl.load.java.a0, additionalAnnotations)
        }
        18 -> run {
            val resolverHolder = capturedFirst as kotlin.reflect.jvm.internal.impl.load.java.lazy.e
            val typeParameter = capturedSecond as kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a0
            kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.r(resolverHolder.a, typeParameter)
        }
        19 -> run {
            // Only the class finder and the package name are read; no class names are returned.
            val classFinder = ((capturedFirst as MultiRoleHolder).components as kotlin.reflect.jvm.internal.impl.load.java.lazy.a).b
            val packageFqName = (capturedSecond as kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.w).o.e_3
            null
        }
        20 -> computeList()
        21 -> computeList()
        22 -> computeList()
        // Invokes the captured c0's c, then hands the result to a on the captured refiner.
        23 -> (capturedFirst as kotlin.reflect.jvm.internal.impl.types.checker.i)
            .a((capturedSecond as kotlin.reflect.jvm.internal.impl.types.c0).c.invoke() as kotlin.reflect.jvm.internal.impl.types.model.f)
        24 -> computeList()
        // Looks up a KSerializer by applying info.b to the second capture, then wraps it in k.
        25 -> run {
            val info = capturedFirst as kotlinx.serialization.internal.r
            val typeArg = info.b.invoke(capturedSecond as kotlin.reflect.d) as KSerializer<*>
            kotlinx.serialization.internal.k(typeArg)
        }
        26 -> createDescriptor()
        27 -> createDescriptor()
        // Builds a map from extra JSON names to element indexes. For each element it adds the
        // names() of its single annotation of type json.s; zero or several such annotations add
        // nothing.
        28 -> run {
            val descriptor = capturedFirst as SerialDescriptor
            val json = capturedSecond as kotlinx.serialization.json.b
            val bindTemp = LinkedHashMap<String, Int>()
            // Case-insensitive mode needs both the json.a_4.m flag and the descriptor kind l.a.
            // Only in that mode are names lowercased and the elements' own names added.
            val decodeCaseInsensitive = json.a_4.m && descriptor.kind == kotlinx.serialization.descriptors.l.a
            o.f(descriptor, json)
            for (productIndex in 0 until descriptor.elementsCount) {
                (descriptor.getElementAnnotations(productIndex) as Iterable<Any?>)
                    .filterIsInstance<kotlinx.serialization.json.s>()
                    .singleOrNull()?.names()?.let {
                        for (name in it) {
                            // Locale.ROOT keeps lowercasing the same on every device locale. For
                            // example, element userName annotated with user_name, in
                            // case-insensitive mode, maps both user_name and username to 0. With
                            // the mode off, only user_name maps to 0.
                            val entryIndex = if (decodeCaseInsensitive) name.lowercase(Locale.ROOT) else name
                            o.a(bindTemp, descriptor, entryIndex, productIndex)
                        }
                    }
                val entry = if (decodeCaseInsensitive) descriptor.getElementName(productIndex).lowercase(Locale.ROOT) else null
                entry?.let {
                    o.a(bindTemp, descriptor, it, productIndex)
                }
            }
            // When nothing was bound, the shared empty map is returned and the LinkedHashMap is
            // dropped.
            if (bindTemp.isEmpty()) emptyMap<String, Int>() else bindTemp
        }
        else -> run {
            // Produces an array indexed like the descriptor's elements, holding the names returned
            // by the naming strategy. For example, a snake-case strategy turns userName at index 0
            // into user_name at names[0]. A descriptor with no elements returns an empty array
            // without casting the second capture.
            val descriptor = capturedFirst as SerialDescriptor
            val length = descriptor.elementsCount
            val names = arrayOfNulls<String>(length)
            for (index in 0 until length) {
                val name = descriptor.getElementName(index)
                names[index] = (capturedSecond as JsonNamingStrategy).serialNameForJson(descriptor, index, name)
            }
            names
        }
    }

    /**
     * invoke sends kinds 0, 1, 5, 6 and 7 here. Kind 7 takes the final else, which would also
     * catch any other kind routed here.
     */
    fun runAction() {
        when (kind) {
            // The click callback runs before the consent listener hears false. If the callback
            // throws, the listener is not called.
            0 -> {
                val showAdAfterClick: () -> Unit = capturedFirst as () -> Unit
                val consentCallback = capturedSecond as RenderableContinuation
                showAdAfterClick.invoke()
                consentCallback.listener.onResult(false)
            }
            1 -> {
                val activity = capturedFirst as StartActivity
                val startActivityViewModel: StartActivityViewModel = activity.viewModel
                val editorImage = capturedSecond as InAppImage
                // The coroutine runs on Dispatchers.IO in the view model's scope, so it is
                // cancelled when that view model is cleared. This method returns at once.
                startActivityViewModel.viewModelScope.launch(Dispatchers.IO) {
                    GoToEditorCoroutine(startActivityViewModel, editorImage).run()
                }
            }
            // Removes the captured listener from the captured preferences.
            5 -> {
                val sharedPref = capturedFirst as SharedPreferences
                val listener = capturedSecond as SharedPreferences.OnSharedPreferenceChangeListener
                sharedPref.unregisterOnSharedPreferenceChangeListener(listener)
            }
            6 -> {
                val bindingClicks = capturedFirst as FragmentStickersBinding
                // With no stickers there is nothing to merge, so the editor closes and the current
                // bitmap is left as it is.
                if (bindingClicks.stickerView
                        .getStickerCount() < 1
                ) {
                    val fragment = capturedSecond as StickersFragment
                    val mainViewModel = fragment.viewModel
                    val requireActivity = fragment.requireActivity()
                    mainViewModel.closeEditor(requireActivity)
                } else {
                    // The apply button hides and the loading view shows until the merge and close
                    // below finish. They are restored only after closeEditor.
                    val stBox = bindingClicks.applyButton
                    stBox.visibility = View.GONE
                    val text = bindingClicks.loadingView
                    text.visibility = View.VISIBLE
                    val fragment = capturedSecond as StickersFragment
                    val stickerView = fragment.binding!!.stickerView
                    // Locking the sticker view and invalidating it happen before the container is
                    // drawn below.
                    stickerView.setLocked(true)
                    stickerView.invalidate()
                    val mainViewModel = fragment.viewModel
                    val image = mainViewModel.currentBitmap()
                    var bitmap: Bitmap?
                    try {
                        bitmap = fragment.binding?.let { binding ->
                            val holder = binding.canvasContainer
                            // A missing or unmeasured container yields a null bitmap. This null is
                            // passed on to q with the current image rather than stopping the flow.
                            if (holder == null || holder.measuredHeight <= 0 || holder.measuredWidth <= 0) {
                                return@let null
                            }
                            // The size follows the container at 4 bytes per pixel. For example,
                            // 1080 by 1920 needs 8,294,400 bytes, and the mutable copy below
                            // briefly doubles that.
                            val viewBitmap = Bitmap.createBitmap(holder.measuredWidth, holder.measuredHeight, Bitmap.Config.ARGB_8888)
                            // Re-applies the container's current bounds before it draws into the
                            // canvas.
                            holder.layout(holder.left, holder.top, holder.right, holder.bottom)
                            holder.draw(Canvas(viewBitmap))
                            viewBitmap.copy(viewBitmap.config!!, true)
                        }
                    } catch (e: OutOfMemoryError) {
                        // OutOfMemoryError is an Error, not an Exception, so it needs its own
                        // catch. Both failures leave bitmap null and continue to updateBitmap.
                        e.printStackTrace()
                        bitmap = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        bitmap = null
                    }
                    // The view model's current image and the rendered bitmap, which may be null,
                    // are combined by q. The result replaces the current bitmap before the editor
                    // closes.
                    mainViewModel.updateBitmap(com.google.firebase.b.q(image, bitmap))
                    val mainViewModel2 = fragment.viewModel
                    val requireActivity2 = fragment.requireActivity()
                    mainViewModel2.closeEditor(requireActivity2)
                    stBox.visibility = View.VISIBLE
                    text.visibility = View.GONE
                }
            }
            else -> {
                // Same flow as kind 6 for the text fragment. Here the container is reached through
                // binding!!, so a null binding throws at that point instead of giving a null
                // bitmap.
                val bind = capturedFirst as FragmentAddTextBinding
                if (bind.stickerView
                        .getStickerCount() < 1
                ) {
                    val addTextFragment = capturedSecond as AddTextFragment
                    val viewModel = addTextFragment.viewModel
                    val activity = addTextFragment.requireActivity()
                    viewModel.closeEditor(activity)
                } else {
                    val stBox = bind.applyButton
                    stBox.visibility = View.GONE
                    val text = bind.loadingView
                    text.visibility = View.VISIBLE
                    val addTextFragment = capturedSecond as AddTextFragment
                    val bindTemp = addTextFragment.binding!!
                    bindTemp.stickerView.setLocked(true)
                    bindTemp.stickerView.invalidate()
                    val viewModel = addTextFragment.viewModel
                    val resultBpm = viewModel.currentBitmap()
                    var bitmap: Bitmap?
                    try {
                        // A zero or negative measured size gives null, and the merge below then
                        // receives null as its second argument.
                        bitmap = if (addTextFragment.binding!!.canvasContainer.measuredHeight <= 0 ||
                            addTextFragment.binding!!.canvasContainer.measuredWidth <= 0
                        ) {
                            null
                        } else {
                            Bitmap.createBitmap(
                                addTextFragment.binding!!.canvasContainer.measuredWidth,
                                addTextFragment.binding!!.canvasContainer.measuredHeight,
                                Bitmap.Config.ARGB_8888
                            ).let { bitmap2: Bitmap ->
                                val canvas = Canvas(bitmap2)
                                addTextFragment.binding!!.canvasContainer.layout(
                                    addTextFragment.binding!!.canvasContainer.left, addTextFragment.binding!!.canvasContainer.top,
                                    addTextFragment.binding!!.canvasContainer.right, addTextFragment.binding!!.canvasContainer.bottom
                                )
                                addTextFragment.binding!!.canvasContainer.draw(canvas)
                                bitmap2.copy(bitmap2.config!!, true)
                            }
                        }
                    } catch (e: OutOfMemoryError) {
                        e.printStackTrace()
                        bitmap = null
                    } catch (e: Exception) {
                        e.printStackTrace()
                        bitmap = null
                    }
                    // The merge result is stored before closeEditor runs. After that, the button
                    // and the loading view return to their earlier states.
                    viewModel.updateBitmap(com.google.firebase.b.q(resultBpm, bitmap))
                    val viewModel2 = addTextFragment.viewModel
                    val activity2 = addTextFragment.requireActivity()
                    viewModel2.closeEditor(activity2)
                    stBox.visibility = View.VISIBLE
                    text.visibility = View.GONE
                }
            }
        }
    }
}
