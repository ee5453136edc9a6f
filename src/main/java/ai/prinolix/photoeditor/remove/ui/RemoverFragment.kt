/*
 * Shows the object remover screen and relays user input and view-model events. onCreate reads the
 * premium flag and image string from its arguments, throwing when the arguments are absent, then
 * starts the image load and routes back presses to a discard dialog. onCreateView binds the layout
 * to the view model and ties the brush slider to brushSize. onViewCreated subscribes to the view
 * model's LiveData: rendering, tool and loading changes go to a ViewStateHandler, and the Remove
 * button's animation follows them. Results leave as the "object_result" fragment result, which the
 * hosting activity turns into its own result.
 */
package ai.prinolix.photoeditor.remove.ui

import ai.prinolix.background.R
import ai.prinolix.framework.dialogs.ConfirmDialog
import ai.prinolix.photoeditor.remove.databinding.FragmentRemoverBinding
import ai.prinolix.photoeditor.remove.ui.model.BrushMode
import ai.prinolix.photoeditor.remove.ui.model.ToolState
import ai.prinolix.photoeditor.remove.ui.model.LoadingState
import ai.prinolix.photoeditor.glengine.core.RenderMode
import ai.prinolix.background.ui.inap_purchase.PurchaseActivity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import com.google.android.material.slider.Slider
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

class RemoverFragment : HiltBaseFragment() {

    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment's
     * removal.
     */
    val viewModel: RemoverViewModel by viewModels()
    /**
     * Set in onCreateView. Every other use is a safe call, so it does nothing while this is null.
     */
    var binding: FragmentRemoverBinding? = null

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Posts on the activity's fragment manager under "object_result", the key
     * ObjectRemoverActivity listens for. That activity then finishes with both entries as extras.
     */
    private fun sendResult(imageUri: String, isPremium:Boolean) {
        val result = bundleOf("is_premium" to isPremium, "object_image" to imageUri)
        requireActivity().supportFragmentManager.setFragmentResult("object_result", result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments throw here, so the fragment must be created with the bundle the
        // activity builds.
        viewModel.apply {
            arguments?.let {
                isPremium = it.getBoolean("is_premium", false)
            }?:throw IllegalArgumentException("Configurations cannot be null")
        }

        // A missing key gives the empty default, which is still parsed and passed to init. Only
        // absent arguments throw.
        arguments?.getString("object_image", "")?.run {
            val uri = Uri.parse(this)
            // This runs on every creation, so a recreated fragment starts the load again on the
            // retained view model.
            viewModel.init(uri)
        } ?: throw IllegalArgumentException("Configurations cannot be null")

        // Tied to this fragment's lifecycle. While it is started, back opens the discard dialog
        // instead of the default back handling.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            showDiscardDialog()
        }

        sharedElementEnterTransition = TransitionInflater.from(requireContext())
            .inflateTransition(android.R.transition.fade)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val removerBinding = FragmentRemoverBinding.inflate(layoutInflater, container, false)
        binding = removerBinding
        removerBinding.uiConstants = viewModel.uiConstants
        removerBinding.viewModel = viewModel
        // Lets data-binding expressions observe LiveData only while this view exists.
        removerBinding.lifecycleOwner = viewLifecycleOwner

        // The label shows the value rounded, for example 49.6 as "50".
        binding?.taskBarBinding?.brushSlider?.setLabelFormatter {
            it.roundToInt().toString()
        }

        // Only user drags are written, so the brushSize observer setting slider.value does not
        // feed back into itself.
        binding?.taskBarBinding?.brushSlider?.addOnChangeListener{_, value, fromUser ->
            if (fromUser) {
                viewModel.brushSize.value = value.toInt()
            }
        }

        removerBinding.taskBarBinding.brushSlider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
            override fun onStartTrackingTouch(slider: Slider) {
            }

            // Writes the value again when the finger lifts. toInt truncates, so 37.8 is stored as
            // 37.
            override fun onStopTrackingTouch(slider: Slider) {
                viewModel.brushSize.value = slider.value.toInt()
            }
        })

        return removerBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.btnRemove?.setOnClickListener(ClickListener(this, 0))

        // Uncheck events are ignored. btnErase selects NOT_SELECTED (erase) and any other button
        // selects SELECTED (draw).
        binding?.toggleGroup?.addOnButtonCheckedListener{_, checkedId, isChecked ->
            if(isChecked) when (checkedId) {
                binding?.btnErase?.id ->
                    viewModel.setFeatureSelection( BrushMode.NOT_SELECTED)
                else -> viewModel.setFeatureSelection( BrushMode.SELECTED)
            }
        }

        binding?.taskBarBinding?.brushSlider?.addOnChangeListener(SliderChangeListener(this, 0))

        with(viewModel) {
            // The renderer's side: placeholder, render graph and gestures, brush mode, errors and
            // redraws go through the state handler.
            val stateHandler = ViewStateHandler(this@RemoverFragment)
            // getContentIfNotHandled consumes each event once, so a re-created view does not
            // replay a placeholder that was already handled. Payloads that are not
            // AttachRenderable are dropped.
            messageSource.observe(viewLifecycleOwner) { (it?.getContentIfNotHandled() as? AttachRenderable)?.let(stateHandler::setPlaceholder) }
            graphEvent.observe(viewLifecycleOwner) { event ->
                (event?.getContentIfNotHandled() as? AttachRenderable)?.let {
                    stateHandler.addRenderable(it)
                    // Render setup waits until the lifecycle is at least started, and it runs only
                    // if the GL view exists.
                    binding?.glView?.let { glView -> lifecycleScope.launchWhenStarted { renderSetupTask(glView) } }
                }
            }
            toolSource.observe(viewLifecycleOwner) { stateHandler.onDrawEraseMode(it) }
            errorEvent.observe(viewLifecycleOwner, EventObserver { stateHandler.onError(it) })
            renderSource.observe(viewLifecycleOwner, EventObserver { stateHandler.onRequestRender(it) })
            // A finished Remove plays the success animation.
            resultEvent.observe(viewLifecycleOwner, EventObserver(stateHandler::handleEvent))
            // Holding compare shows the placeholder (the picture as loaded), releasing it the graph.
            compareEvent.observe(viewLifecycleOwner, EventObserver {
                stateHandler.onRenderMode(if (it) RenderMode.RENDERABLE else RenderMode.WALLPAPER)
                // The redraw is requested right after the mode switch, so the new mode shows
                // without waiting for another draw.
                stateHandler.onRequestRender(Unit)
            })
            // The loading card and the Remove button's progress follow the loading model.
            loadingSource.observe(viewLifecycleOwner, EventObserver {
                // The third flag is the inverse of isBlockingClick, so a blocking load passes
                // false.
                stateHandler.onToolbar(LoadingState(it.isVisible, it.textRes, !it.isBlockingClick))
                binding?.btnRemove?.run { if (it.isVisible) startAnimation() else revertAnimation() }
            })

            // The view model can ask for the same discard confirmation as the back button.
            dismissTaskby.observe(viewLifecycleOwner, EventObserver { showDiscardDialog() })

            removerState.observe(viewLifecycleOwner) {
                binding?.btnRemove?.isEnabled = it.isRemoveEnabled
                // The tool row and the toolbar (back, and the download item that saves and returns).
                stateHandler.onState(ToolState(it.brushMode, it.isRemoveEnabled, it.isDrawEnabled, it.isDrawEnabled, !it.isLoading))
            }

            // A non-null layout type puts the ad container into its loading state. Null resets the
            // container to its default layout.
            adLayoutModel.observe(viewLifecycleOwner, EventObserver { adLayout ->
                adLayout?.run {
                    binding?.adLayout?.layoutType = this
                    binding?.adLayout?.setLoadingState()
                }?:run {
                    binding?.adLayout?.setLayoutDefault()
                }
            })

            // A loaded native ad is inflated against the view lifecycle. Null falls back to the
            // default layout.
            adLayoutNative.observe(viewLifecycleOwner, EventObserver { nativeAd ->
                nativeAd?.run {
                    binding?.adLayout?.inflateNativeAd(this, viewLifecycleOwner)
                }?:run {
                    binding?.adLayout?.setLayoutDefault()
                }
            })

            // splusClick is a plain Boolean rather than an event. A stored true is delivered again
            // to each new view observer, and applyResult then runs again.
            splusClick.observe(viewLifecycleOwner) {
                if (it == true) {
                    lifecycleScope.launch { applyResult() }
                }
            }

            // A save that premium locks opens the paywall.
            save.observe(viewLifecycleOwner, EventObserver<Unit> {
                startActivity(Intent(requireContext(), PurchaseActivity::class.java))
            })

            // Finishes the activity directly, without posting any fragment result.
            enableBack.observe(viewLifecycleOwner, EventObserver {
                requireActivity().finish()
            })

            editEvent.observe(viewLifecycleOwner, EventObserver {
                // This goes through the parent fragment manager, which is the activity's manager
                // here, so the activity receives it. The bundle holds only the image, so the
                // activity's result has no premium flag.
                setFragmentResult("object_result", bundleOf("object_image" to it))
            })

            applyEvent.observe(viewLifecycleOwner, EventObserver {
                // Always marks the result premium, whereas saveResult passes the view model's
                // current flag.
                sendResult(it, isPremium = true)
            })

            changeFlag.observe(viewLifecycleOwner, EventObserver { changeFlag ->
                if (changeFlag) {
                    // Only true shows the hold-on message; false is ignored.
                    showMessage(R.string.batch_photo_hold_on)
                }
            })

            resultState.observe(viewLifecycleOwner, EventObserver { success ->
                if (success) {
                    // Success ends the button animation green with a check, and failure ends it
                    // red with a cross.
                    binding?.btnRemove?.doneLoadingAnimation(Color.GREEN, R.drawable.ic_check)
                } else {
                    binding?.btnRemove?.doneLoadingAnimation(Color.RED, R.drawable.ic_cross)
                }
            })

            brushSize.observe(viewLifecycleOwner) {
                // Sets the slider to the view model's size, 50 on a fresh model.
                binding?.taskBarBinding?.brushSlider?.value = it.toFloat()
            }

            showLoading.observe(viewLifecycleOwner, EventObserver {
                // These two observers start and revert the button animation directly, independent
                // of loadingSource.
                binding?.btnRemove?.startAnimation()
            })

            revertLoading.observe(viewLifecycleOwner, EventObserver {
                binding?.btnRemove?.revertAnimation()
            })

            saveResult.observe(viewLifecycleOwner, EventObserver {
                // isPremium is read when the event arrives, so it reflects whatever onCreate last
                // set.
                sendResult(it, isPremium)
            })
        }
    }

    /**
     * Loads [uri], or the screen's own image again when it is empty, as a retry does.
     */
    fun loadImage(uri: String, retry: Boolean) {
        // An empty uri falls back to the argument string, and a missing argument to an empty
        // string. For example, loadImage("", true) reloads the screen's own image.
        val source = uri.ifEmpty { arguments?.getString("object_image", "") ?: "" }
        viewModel.init(Uri.parse(source))
    }

    /**
     * Confirming finishes the activity without posting any result; "No" keeps the screen.
     */
    fun showDiscardDialog() {
        ConfirmDialog(requireContext()) { confirmed -> if (confirmed) requireActivity().finish() }.show()
    }
}
