/*
 * Runs the mask-editing screen, where the user switches between drawing and erasing on a
 * MaskEditView, tunes the brush with three seek bars, and steps through undo and redo. onCreate
 * logs the screen, starts a background HandlerThread, gives MaskViewModel the shared repository,
 * and wires each control to an indexed listener. onResume sends the user to GalleryActivity unless
 * the repository holds a usable result bitmap. The two mode methods keep the tab styling and the
 * editor's drawMode in step.
 */
package ai.prinolix.background.activities

import ai.prinolix.ads.AdManager
import ai.prinolix.ads.ui.OpenAppAdViewModel
import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.analytics.CustomEvent
import ai.prinolix.background.MaskEdit.MaskEditView
import ai.prinolix.background.R
import ai.prinolix.background.ViewModels.EraserRunnable
import ai.prinolix.background.ViewModels.MaskViewModel
import androidx.lifecycle.ViewModelProvider
import ai.prinolix.background.databinding.EraserBinding
import ai.prinolix.background.models.BackgroundModel
import ai.prinolix.background.utilities.CleanupTask
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat

class EraserActivity : BaseActivity(1) {
    private val handlerThread = HandlerThread("")
    /**
     * At first this is bound to the constructing thread's looper. onCreate replaces it with a
     * handler on handlerThread.
     */
    private var handler = Handler()
    private val tag = "EraserActivity"
    lateinit var binding: EraserBinding
    /**
     * This stays null until it is set elsewhere. The mode methods and both cleanup paths check it
     * before touching the editor.
     */
    var maskEditView: MaskEditView? = null
    var viewModel: MaskViewModel? = null
    lateinit var googleAnalytics: AnalyticsTracker
    lateinit var googleManager: AdManager
    private val openAppAdViewModel: OpenAppAdViewModel by viewModels()

    override fun onBackPressed() {
        super.onBackPressed()
        // Back and destroy both queue a CleanupTask with the editor's fileCleaner on AsyncTask's
        // background executor. Nothing is queued if the editor was never set.
        maskEditView?.let { AsyncTask.execute(CleanupTask(it.fileCleaner, 0)) }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        googleAnalytics.logEvent(
            CustomEvent(
                tag,
                "Eraser_Screen",
                2
            )
        )
        binding = EraserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        googleManager.attach(this)
        // HandlerThread.getLooper returns null for a thread that has not started, so start must
        // come before the Handler is built on it.
        handlerThread.start()
        handler = Handler(handlerThread.looper)
        viewModel =
            ViewModelProvider(this).get(MaskViewModel::class.java)

        // The view model gets the same repository object that onResume reads, so both see one
        // BackgroundModel.
        viewModel?.repository = com.google.firebase.perf.logging.b.u()
        binding.seekbarSize.setProgress(50F)
        binding.seekbarMargin.setProgress(0F)
        binding.seekbarDegree.setProgress(50F)
        // Posting delays the runnable until the container's queued layout work has run, after
        // onCreate returns.
        binding.hoverViewContainer.post(EraserRunnable(this, 2))
        binding.seekbarSize.setOnSeekChangeListener(EraserSeekBarListener(this, 0))
        binding.seekbarMargin.setOnSeekChangeListener(EraserSeekBarListener(this, 1))
        binding.seekbarDegree.setOnSeekChangeListener(EraserSeekBarListener(this, 2))
        binding.undoIV.setOnClickListener(EraserClickListener(this, 0))
        binding.redoIV.setOnClickListener(EraserClickListener(this, 1))
        binding.ivClose.setOnClickListener(EraserClickListener(this, 2))
        binding.ivNext.setOnClickListener(EraserClickListener(this, 3))
        binding.ivCut.setOnClickListener(EraserClickListener(this, 4))
        // Clicked once its listener is attached, so the screen opens on the draw tab.
        binding.ivCut.performClick()
        binding.txtCut.setOnClickListener(EraserClickListener(this, 5))
        binding.ivErase.setOnClickListener(EraserClickListener(this, 6))
        binding.txtErase.setOnClickListener(EraserClickListener(this, 7))
    }


    override fun onDestroy() {
        super.onDestroy()
        maskEditView?.let { AsyncTask.execute(CleanupTask(it.fileCleaner, 0)) }
    }

    override fun onResume() {
        super.onResume()
        // Both the processed bitmap and getResultBitmap(false) must be non-null for the screen to
        // stay open. If either is null, the code falls through to the gallery redirect.
        if ((com.google.firebase.perf.logging.b.u()!!.value as BackgroundModel).processedBitmap != null) {
            val bitmap: Bitmap? =
                (com.google.firebase.perf.logging.b.u()?.value as BackgroundModel?)?.getResultBitmap(false)
            if (bitmap != null) return
        }

        startActivity(
            Intent(
                this,
                GalleryActivity::class.java
            ).putExtra("select_from", "select_bg")
        )
        // Finishing takes the eraser off the back stack, so leaving the gallery does not return
        // here.
        finish()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen becomes visible, so this call repeats on every return
        // to the foreground.
        showOpenAppAd(googleManager, openAppAdViewModel)
    }


    /**
     * Highlights the draw tab, dims the erase tab, then sets the editor to drawMode 1. Styling
     * runs before the null check, so the tabs change even when there is no editor yet, as happens
     * with the performClick in onCreate.
     */
    fun selectDrawMode() {

        val ivErase = binding.ivErase
        val txtErase = binding.txtErase
        val underlineErase = binding.underlineErase
        underlineErase.visibility = View.INVISIBLE
        txtErase.setTextColor(resources.getColor(R.color.white))
        // SRC_IN keeps the icon's shape from its alpha and fills it with the tint colour.
        ivErase.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white
            ), PorterDuff.Mode.SRC_IN
        )
        val ivCut = binding.ivCut
        val txtCut = binding.txtCut
        val underlineDraw = binding.underlineDraw
        txtCut.setTextColor(resources.getColor(R.color.yellow_bg))
        underlineDraw.visibility = View.VISIBLE
        ivCut.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.yellow_bg
            ), PorterDuff.Mode.SRC_IN
        )

        if (null == maskEditView) return
        // Each mode switch resets the size seek bar to 50 before the brush is rebuilt and the view
        // redrawn.
        binding.seekbarSize.setProgress(50F)
        maskEditView?.apply {
            drawMode = 1
            updateBrush()
            invalidate()
        }
        AnalyticsLogger.trackEvent("ES_Eraser_Draw", "OPENED", 0, googleAnalytics)
    }

    /**
     * Mirrors selectDrawMode. It highlights the erase tab, dims the draw tab, and sets drawMode 0,
     * with the same early return when the editor is null.
     */
    fun selectEraseMode() {

        val ivErase = binding.ivErase
        val txtErase = binding.txtErase
        val underlineErase = binding.underlineErase
        txtErase.setTextColor(resources.getColor(R.color.yellow_bg))
        underlineErase.visibility = View.VISIBLE
        ivErase.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.yellow_bg
            ), PorterDuff.Mode.SRC_IN
        )
        val ivCut = binding.ivCut
        val txtCut = binding.txtCut
        val underlineDraw = binding.underlineDraw
        underlineDraw.visibility = View.INVISIBLE
        txtCut.setTextColor(resources.getColor(R.color.white))
        ivCut.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.white
            ), PorterDuff.Mode.SRC_IN
        )


        if (null == maskEditView) return
        binding.seekbarSize.setProgress(50F)
        maskEditView?.apply {
            drawMode = 0
            updateBrush()
            invalidate()
        }
        AnalyticsLogger.trackEvent("ES_Eraser_Eraser", "OPENED", 0, googleAnalytics)


    }


    companion object {
        const val DEFAULT_STATE = 0
    }

}
