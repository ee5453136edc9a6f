/*
 * Holds the remover screen's state and events for RemoverFragment. init switches to draw mode and
 * starts loading the image. Editing-session states then show the loading message, run
 * object-removal processing off the main thread for a loaded bitmap, and clear the loading
 * indicator. The state2 flow, exposed as removerState, holds the brush mode and which actions are
 * enabled; each finished stroke updates Remove and reset from whether the mask is empty. Undo and
 * redo move entries between two string stacks, and BooleanEvent-wrapped LiveData fields carry
 * results, ads, dialogs and navigation to the fragment.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import ai.prinolix.background.utilities.overlayView.glview.MultiTypeHolder
import ai.prinolix.framework.api.service.SegmentationRepository
import ai.prinolix.framework.ui.UiAction
import ai.prinolix.framework.editingsession.DefaultEditingSession
import ai.prinolix.framework.editingsession.EditingSession
import ai.prinolix.framework.editingsession.EditingSessionState
import ai.prinolix.framework.editingsession.LoadedState
import ai.prinolix.framework.editingsession.NullEditingSession
import ai.prinolix.framework.ui.UiConstants
import ai.prinolix.framework.ui.drawerase.DrawEraseState
import ai.prinolix.framework.ui.taskbar.TaskbarState
import ai.prinolix.framework.utils.AcvBitmapLoader
import ai.prinolix.framework.utils.BooleanEvent
import ai.prinolix.photoeditor.glengine.interfaces.GlMarker
import ai.prinolix.photoeditor.glengine.models.Dimensions
import ai.prinolix.photoeditor.remove.glengine.RemoverRenderer
import ai.prinolix.photoeditor.remove.ui.model.BrushMode
import ai.prinolix.photoeditor.remove.ui.model.LoadingUiModel
import ai.prinolix.photoeditor.remove.ui.model.RemoverState
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.ads.nativead.NativeAd
import com.RemoverSourceProvider
import com.tapjoy.internal.p3
import java.util.Stack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RemoverViewModel(
    val editingSession: EditingSession,
    val rendererFactory: RemoverSourceProvider,
    val featureId: Int,
    val bitmapResourceFactory: MultiTypeHolder,
    val inferenceAPI: SegmentationRepository,
    val appFileDir: String
) : RemoveFragment(), GlMarker {

    /**
     * Returns the same object as originalImageView, so writes to that field are what callers of
     * getUiState see.
     */
    override fun getUiState() = taskbarState

    var dimensions: Dimensions? = null
    var imageUri: String? = null
    /**
     * applyResult returns early while this is null.
     */
    var resultUri: String? = null

    val uiConstants = UiConstants()
    var isPremium = false
    /**
     * isPremium is read when state2 is built, before the fragment sets it, so the initial state
     * carries false. Setting isPremium later does not change state2.
     */
    val state2 = MutableStateFlow(
        RemoverState(false, true, BrushMode.SELECTED, false, false, false, false, isPremium, false)
    )

    /**
     * Collects state2 only while observed. StateFlow drops equal values, so an unchanged copy does
     * not emit again.
     */
    val removerState = state2.asLiveData()
    private val _bitmap = MutableLiveData<BooleanEvent<Bitmap>>()
    val bitmap: LiveData<BooleanEvent<Bitmap>> = _bitmap
    val originalImageView = MutableLiveData(TaskbarState(false, false, true, true, true))
    val taskbarState: LiveData<TaskbarState> = originalImageView

    val undoStack = Stack<String?>()
    val redoStack = Stack<String?>()
    val brushSize = MutableLiveData(50)
    private val messageEvent = MutableLiveData<BooleanEvent<Int>>()

    val revertLoading = MutableLiveData<BooleanEvent<Unit>>()

    private val _removedImage = MutableLiveData<BooleanEvent<String>>()
    val removedImage: LiveData<BooleanEvent<String>> = _removedImage
    val _saveResult = MutableLiveData<BooleanEvent<String>>()
    val saveResult: LiveData<BooleanEvent<String>> = _saveResult

    val errorEvent = MutableLiveData<BooleanEvent<Exception>>()
    val warningDialogEvent = MutableLiveData<BooleanEvent<UiAction>>()
    val dismissTaskby = MutableLiveData<BooleanEvent<Unit>>()
    val adLayoutModel = MutableLiveData<BooleanEvent<Int?>>()
    val adLayoutNative = MutableLiveData<BooleanEvent<NativeAd?>>()
    val splusClick = MutableLiveData<Boolean>()
    val enableBack = MutableLiveData<BooleanEvent<Unit>>()
    val editEvent = MutableLiveData<BooleanEvent<String>>()
    val applyEvent = MutableLiveData<BooleanEvent<String>>()
    val changeFlag = MutableLiveData<BooleanEvent<Boolean>>()
    val resultState = MutableLiveData<BooleanEvent<Boolean>>()
    val showLoading = MutableLiveData<BooleanEvent<Unit>>()

    /**
     * Built on first access by passing this view model to the factory, after construction has
     * finished.
     */
    val glRenderer: RemoverRenderer by lazy { rendererFactory.invoke(this) }

    // True while the drawn mask holds nothing that can be processed
    private var isBitmapEmpty = true

    suspend fun handleEditingSession(editingState: EditingSessionState) {
        when (editingState) {
            is DefaultEditingSession -> {
                showMessage(R.string.loading)
            }
            is LoadedState -> {
                showMessage(R.string.loading)
                // Processing runs on Dispatchers.Default. The bitmap is published and loading
                // cleared only after processing returns.
                withContext(Dispatchers.Default) {
                    ProcessObjectRemovalJob(this@RemoverViewModel, editingState.bitmap).run()
                }
                // withContext resumes on the caller's dispatcher, so this setValue needs the
                // caller on the main thread.
                _bitmap.value = BooleanEvent(editingState.bitmap)
                this.notifyStateChanged()
            }
            is NullEditingSession -> {
                // Switches to Main because notifyStateChanged uses setValue.
                withContext(Dispatchers.Main) {
                    this@RemoverViewModel.notifyStateChanged()
                }
            }
            else -> withContext(Dispatchers.Main) { this@RemoverViewModel.notifyStateChanged() }
        }
    }

    fun init(imageUri: Uri) {
        setFeatureSelection(BrushMode.SELECTED)
        // Draw mode is set before the load starts. The uri is recorded and LoadImageUriJob runs in
        // viewModelScope, so the load is cancelled with the view model.
        viewModelScope.launch {
            this@RemoverViewModel.imageUri = imageUri.toString()
            LoadImageUriJob(this@RemoverViewModel, imageUri).run(this)
        }
    }

    /**
     * Pressing moves the top undo entry to redo, and releasing moves it back. For example, undo
     * [a, b] becomes undo [a] and redo [b] while pressed, then undo [a, b] again after release.
     */
    override fun onViewPressed(view: View) {
        viewModelScope.launch {
            if (undoStack.isNotEmpty()) {
                redoStack.push(undoStack.pop())
            }
        }
    }

    override fun onViewReleased(view: View) {
        viewModelScope.launch {
            if (redoStack.isNotEmpty()) {
                undoStack.push(redoStack.pop())
            }
        }
    }

    /** Task bar redo. */
    override fun onPrimaryClick(view: View) {
        viewModelScope.launch { redoTask() }
    }

    /** Task bar undo. */
    override fun onSecondaryClick(view: View) {
        viewModelScope.launch { UndoStackJob(this@RemoverViewModel).run() }
    }

    fun notifyStateChanged() {
        // Uses setValue, so it must run on the main thread. hideProgress posts the same model from
        // any thread.
        loadingSource.value = BooleanEvent(LoadingUiModel(4))
    }

    fun isActionEnabled(): Boolean {
        // For example, undo and redo both disabled with an empty mask give false; a single drawn
        // stroke makes it true.
        return state2.value.isRedoEnabled
                || state2.value.isUndoEnabled
                || !isBitmapEmpty
    }

    override fun onDrawEnded(bitmap: Bitmap) {
        Log.d("RemoverViewModel", "onDrawEnded: ")
        val scaleBitmap = p3.m(bitmap, Dimensions())
        var isEmpty = true
        try {
            // The mask counts as non-empty only if this call returns without throwing. Any
            // exception leaves isEmpty true.
            com.bumptech.glide.S(scaleBitmap)
            isEmpty = false
        } catch (e : Exception){
        }
        val value = state2.value
        // The flag is stored for isActionEnabled. Remove and reset are then enabled together from
        // the same value.
        isBitmapEmpty = isEmpty
        state2.value = value.copy(
            isRemoveEnabled = !isEmpty,
            isResetEnabled = !isEmpty
        )
        Log.d("RemoverViewModel", "onDrawEnded: empty $isEmpty")
    }

    // Loads the saved result and hands it to the editing session
    suspend fun applyResult() {
        val path = resultUri ?: return
        // A null path or a bitmap that fails to load ends the call without touching the session.
        val bitmap = AcvBitmapLoader.loadAcvBitmap(path) ?: return
        editingSession.saveBitmap(bitmap)
    }

    /**
     * toolSource changes only when it already holds a value, so a null state stays null.
     * SELECTED and NOT_SELECTED differ only in the last two flags.
     */
    fun setFeatureSelection(featureSelectionType: BrushMode) {
        // brushMode is stored for every value, including modes the when below ignores.
        state2.value = state2.value.copy(brushMode = featureSelectionType)

        when (featureSelectionType) {
            BrushMode.SELECTED -> {
                toolSource.value = toolSource.value?.let { DrawEraseState(true, true, false, true) }
            }
            BrushMode.NOT_SELECTED -> {
                toolSource.value = toolSource.value?.let { DrawEraseState(true, true, true, false) }
            }

            else -> {}
        }
    }

    /** Shows the progress with the given message; callable from any thread. */
    fun showProgress(type: Int) {
        // postValue coalesces. If several posts happen before the main thread runs, only the last
        // model is delivered.
        loadingSource.postValue(BooleanEvent(LoadingUiModel(type, true, true)))
    }

    /** Hides the progress; callable from any thread. */
    fun hideProgress() {
        loadingSource.postValue(BooleanEvent(LoadingUiModel(4)))
    }

    fun showMessage(type: Int) {
        // Same model as showProgress but set synchronously, so it must run on the main thread.
        loadingSource.value = BooleanEvent(LoadingUiModel(type, true, true))
    }
}
