package ai.prinolix.background.Repositories.segmentation

import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.ui.segmentation.ModelProcessingCallback
import com.AppContextual
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer
import kotlinx.coroutines.cancel
import java.io.IOException

/**
 * Takes the on-device segmentation result (kind 0): releases the analyzer, makes the person's
 * cut-out (the foreground) the current model's mask and ends the run, so its masks are built once.
 * Kind 28 is the text editor's colour list: it only carries the dialog and its list, which
 * OverlayClickListener's colour pick reads.
 */
class SegmentationListener(
    private val kind: Int,
    private val analyzer: MLImageSegmentationAnalyzer?,
    private val listener: ModelProcessingCallback?
) : OnSuccessListener<MLImageSegmentation> {

    /** The text editor dialog and its colour list (kind 28). */
    var fragment: Any? = null
    var recyclerView: Any? = null

    /**
     * For kind 28 only: analyzer and listener stay null, so onSuccess needs an instance made with
     * the primary constructor.
     */
    constructor(kind: Int, fragment: Any, recyclerView: androidx.recyclerview.widget.RecyclerView) : this(kind, null, null) {
        this.fragment = fragment
        this.recyclerView = recyclerView
    }

    override fun onSuccess(segmentation: MLImageSegmentation?) {
        try {
            // Stopped before the result is used, so the analyzer is released even when no result
            // came; an IOException on stop is only logged and the run goes on.
            analyzer?.stop()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val model = AppContextual.instance!!.repository.value as BackgroundModel
        // A null result or a null foreground falls back to the processed bitmap, so a mask is set
        // either way.
        model.setBitmapAndCrop(segmentation?.foreground ?: model.processedBitmap)
        val viewModel = listener!!.viewModel
        viewModel.finishProcessing(listener.context)
        // Cancelled after finishProcessing, so the rest of the run stops and the masks are built
        // once.
        viewModel.processingScope.cancel()
    }
}
