/*
 * Shows a waiting dialog that cannot be cancelled while a ModelProcessingViewModel runs
 * segmentation, and reports the outcome through its two callbacks. In onViewCreated it subscribes
 * to the view model's LiveData. A processing error reports false, a mask reports true, and a
 * network error passes on its flag; each of these then dismisses the dialog. Segmentation itself
 * runs on a private IO coroutine scope, kept apart from the fragment's lifecycleScope.
 */
package ai.prinolix.background.Fragments.dialog

import ai.prinolix.background.R
import ai.prinolix.background.databinding.PleaseWaitBaseBinding
import ai.prinolix.background.ui.segmentation.ModelProcessingViewModel
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ProcessingDialog(
    val onProcessingEndListener: ((Boolean) -> Unit)? = null,
    val onNetworkError: ((Boolean) -> Unit)? = null
) : ManagedDialogFragment() {

    /**
     * This scope has a Job of its own, so work launched here is not tied to the view's lifecycle.
     * backgroundScope exposes the same scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + Job())
    val backgroundScope get() = scope

    var binding: PleaseWaitBaseBinding? = null

    /**
     * viewModels() ties the ViewModel to this fragment, so it outlives the view being recreated.
     */
    val viewModel by viewModels<ModelProcessingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = PleaseWaitBaseBinding
        .inflate(inflater, container, false)
        .run {
            binding = this
            this.root
        }
        .also {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and touches outside do not close the dialog; only the observers below
            // dismiss it.
            dialog?.setCancelable(false)
            setStyle(STYLE_NO_FRAME, R.style.Theme_PhotoEditor)
        }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.processingError.observe(viewLifecycleOwner) {
            onProcessingEndListener?.invoke(false)
            dialog?.dismiss()
        }
        viewModel.drawableMask.observe(viewLifecycleOwner) { drawableMask ->
            onProcessingEndListener?.invoke(true)
            dialog?.dismiss()
        }
        // Processing events are received here but ignored.
        viewModel.processingEvent.observe(viewLifecycleOwner) { event -> }
        viewModel.networkError.observe(viewLifecycleOwner) { isNetworkError ->
            onNetworkError?.invoke(isNetworkError)
            dialog?.dismiss()
        }
        // Each emitted request starts a new segmentation run on the IO scope; one with an image also
        // counts the progress on the dialog.
        viewModel.segmentationRequest.observe(viewLifecycleOwner) { request ->
            if (request) lifecycleScope.launch { PollModelCoroutine(this@ProcessingDialog).run() }
            // runSegmentation is launched for every request, whether it is true or false.
            scope.launch {
                viewModel.runSegmentation(request)
            }
        }
    }

    companion object {
        private const val initialValue = 0
    }
}
