/*
 * Runs a full-screen dialog for editing a text sticker. onCreateView inflates the layout, onStart
 * stretches the window and makes it transparent, and onViewCreated wires horizontal font and color
 * pickers and then fills the EditText from the FontModel in the arguments. The font list in
 * AddTextFragment must be loaded before the dialog is shown, or the dialog dismisses itself at
 * once. Alignment and font choices are written back into fontModel, and the align methods keep the
 * three alignment flags mutually exclusive. newInstance packs the model into the arguments and
 * shows the dialog.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers

import ai.prinolix.adapter.viewholder.AnalyticsLogger
import ai.prinolix.ads.ump.AdUmpListener
import ai.prinolix.analytics.AnalyticsTracker
import ai.prinolix.background.R
import ai.prinolix.background.Repositories.segmentation.SegmentationListener
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import com.mirator.photoeditorone.editor.models.ColorModel
import com.mirator.photoeditorone.editor.models.FontModel
import com.mirator.photoeditorone.editor.ui.adapters.EditorItemAdapter
import java.io.File

class TextEditorDialogFragment : DialogFragment() {

    lateinit var fontsView: ImageView
    lateinit var alignsView: ImageView
    /**
     * Holds the same list reference as AddTextFragment.fontModelArrayList once onViewCreated
     * assigns it; it is null until then.
     */
    @JvmField var fontModels: ArrayList<FontModel>? = null
    /**
     * Read from the arguments in onViewCreated. The align methods and applyFont write into it, so
     * they must not run before it is assigned.
     */
    lateinit var fontModel: FontModel
    /**
     * Choices for the color picker. When withTransparentColor is set, a transparent entry sits at
     * index 0, ahead of the standard colors.
     */
    @JvmField var colorModels: ArrayList<ColorModel>? = null
    var callbacks: StickerAction? = null
    lateinit var textEditText: EditText
    lateinit var doneTextView: TextView
    lateinit var progressBar: ProgressBar
    @JvmField var colorRecyclerView: RecyclerView? = null
    /**
     * The align methods set exactly one of these three flags to true. Center is the state before
     * any of them is called.
     */
    @JvmField var isLeftAligned = false
    @JvmField var isRightAligned = false
    /**
     * Only onViewCreated reads this flag, so it must be set before the view is created for the
     * transparent color to be added.
     */
    @JvmField var withTransparentColor = false
    @JvmField var isCenterAligned = true
    lateinit var fontBgsView: ImageView
    lateinit var inputMethodManager: InputMethodManager
    /**
     * Passed to the analytics logger on each event. It stays null unless the caller sets it before
     * onCreateView.
     */
    var analytics: AnalyticsTracker? = null

    lateinit var colorAdapter: EditorItemAdapter

    /**
     * Each align method swaps the toolbar icon, updates the flags, stores the alignment name in
     * fontModel and then sets the EditText's alignment and gravity. The stored names are the
     * strings that onViewCreated matches.
     */
    fun alignCenter() {
        alignsView.setImageResource(R.drawable.text_align_center_icon)
        isLeftAligned = false
        isRightAligned = false
        isCenterAligned = true

        fontModel.alignment = "center"
        textEditText.textAlignment = View.TEXT_ALIGNMENT_CENTER
        textEditText.gravity = Gravity.CENTER
    }

    fun alignLeft() {
        alignsView.setImageResource(R.drawable.text_align_left_icon)
        isLeftAligned = true
        isRightAligned = false
        isCenterAligned = false

        fontModel.alignment = "left"
        textEditText.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        textEditText.gravity = Gravity.END or Gravity.CENTER_VERTICAL
    }

    fun alignRight() {
        alignsView.setImageResource(R.drawable.text_align_right_icon)
        isLeftAligned = false
        isRightAligned = true
        isCenterAligned = false

        fontModel.alignment = "right"
        textEditText.textAlignment = View.TEXT_ALIGNMENT_TEXT_END
        textEditText.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        AnalyticsLogger.logEvent("TextEditorDialogFragment", "Text_Edit_Screen", 2, analytics)
        // Inflated without a parent, because the dialog window provides the container.
        val root = inflater.inflate(R.layout.add_text_dialog, null, false)
        return root
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = getDialog()

        dialog?.let {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT

            // MATCH_PARENT in both directions makes the dialog fill the screen. The transparent
            // background lets only the layout's own drawing show, and this runs again on every
            // onStart.
            it.window!!.setLayout(width, height)
            it.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        textEditText = view.requireViewById(R.id.add_text_edit_text)
        textEditText.isDrawingCacheEnabled = true

        inputMethodManager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        doneTextView = view.requireViewById(R.id.add_text_done_tv)
        progressBar = view.requireViewById(R.id.applyProgressView)
        alignsView = view.requireViewById(R.id.textAlignsView)
        fontsView = view.requireViewById(R.id.textFontsView)
        fontBgsView = view.requireViewById(R.id.textFontBgsView)

        // Without the loaded font list there is nothing to edit
        if (AddTextFragment.fontModelArrayList == null) {
            // The return after dismiss stops the pickers and listeners below from being set up for
            // a dialog that is closing.
            dismiss()
            return
        }

        val fontsRecyclerView = view.requireViewById<RecyclerView>(R.id.fontsRecyclerView)
        fontModels = AddTextFragment.fontModelArrayList

        // 2 is the adapter's item type for fonts
        val fontAdapter = EditorItemAdapter(
            requireActivity(),
            fontModels!!, 2
        )
        fontAdapter.listener = AdUmpListener(12, this, fontAdapter, fontsRecyclerView)

        fontsRecyclerView.adapter = fontAdapter
        val mLinearLayoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        fontsRecyclerView.layoutManager = mLinearLayoutManager
        fontsRecyclerView.setHasFixedSize(true)

        LinearSnapHelper().attachToRecyclerView(fontsRecyclerView)

        fontsRecyclerView.addOnScrollListener(FontScrollListener(this, mLinearLayoutManager, fontAdapter, fontsRecyclerView))
        // This local shadows the colorRecyclerView field, which gets the same view only at the end
        // of the setup.
        val colorRecyclerView = view.requireViewById<RecyclerView>(R.id.colorRecyclerView)
        val horizontalLayout = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        colorRecyclerView.layoutManager = horizontalLayout
        colorRecyclerView.setHasFixedSize(true)
        // With the flag set and N standard colors, the list holds N + 1 entries, and the
        // transparent one comes first.
        if (withTransparentColor) {
            val colorModels = ArrayList<ColorModel>()
            val transparentColor = ColorModel(
                ContextCompat.getColor(requireContext(), R.color.editor_transparent_color_views),
                true
            )
            colorModels.add(transparentColor)
            colorModels.addAll(EditorItemAdapter.createColorModels(requireContext()))
            this.colorModels = colorModels
        } else {
            this.colorModels = EditorItemAdapter.createColorModels(requireContext())
        }
        // 0 is the adapter's item type for colors
        colorAdapter = EditorItemAdapter(requireContext(), colorModels!!, 0)
        colorAdapter.listener = SegmentationListener(28, this, colorRecyclerView)
        colorRecyclerView.adapter = colorAdapter
        LinearSnapHelper().attachToRecyclerView(colorRecyclerView)
        colorRecyclerView.addOnScrollListener(ColorScrollListener(this, horizontalLayout, colorRecyclerView))
        this.colorRecyclerView = colorRecyclerView

        // Without arguments, setup stops here: fontModel stays unassigned, the text stays empty
        // and no click listeners are attached.
        if (arguments == null) {
            return
        }
        fontModel = arguments!!.getParcelable<FontModel>("font_model_data")!!
        // A null value leaves the text empty and keeps the current alignment, which is center by
        // default. An alignment string other than center, left or right is ignored.
        if (fontModel.value != null) {
            textEditText.setText("" + fontModel.value)
            if (fontModel.alignment.equals("center")) {
                alignCenter()
            } else if (fontModel.alignment.equals("left")) {
                alignLeft()
            } else if (fontModel.alignment.equals("right")) {
                alignRight()
            }
            // Puts the cursor after the last character, for example at index 5 for "Hello".
            textEditText.setSelection(fontModel.value!!.length)
        }

        try {
            // A null fontName makes the !! throw a NullPointerException, which the
            // RuntimeException handler logs, leaving the typeface as it was. An empty name resets
            // the typeface to the default.
            if (!fontModel.fontName?.isEmpty()!!) {
                // "Roboto.ttf" becomes "Roboto" for the lookup. If the path returned does not
                // exist, the typeface also falls back to the default.
                val fontname = fontModel.fontName!!.replace(".ttf", "")
                val fontPath = AssetReader.findFontFile(requireContext(), fontname)
                if (File(fontPath).exists()) {
                    val typeface = Typeface.createFromFile(fontPath)
                    textEditText.setTypeface(typeface)
                } else {
                    textEditText.setTypeface(null)
                }
            } else {
                textEditText.setTypeface(null)
            }
        } catch (e: RuntimeException) {
            Log.d("TAG", "Unable to create font : ", e)
        }

        // Only "1", compared without regard to case, picks the rounded background. Any other
        // value, null included, picks the square one.
        if (fontModel.backgroundType.equals("1", ignoreCase = true)) {
            this.textEditText.background =
                ContextCompat.getDrawable(this.requireContext(), R.drawable.rounded_bg_text)
        } else {
            this.textEditText.background =
                ContextCompat.getDrawable(this.requireContext(), R.drawable.square_bg_text)
        }
        (this.textEditText.getBackground() as GradientDrawable).setColor(
            fontModel.mBgColorFinal
        )
        textEditText.setTextColor(fontModel.mTextColorFinal)
        // toggleSoftInput flips the keyboard's state, so the keyboard opens here only when it is
        // hidden.
        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)

        // The integer picks the action inside each listener. On TextEditClickListener, 0 is done
        // and 1 is alignment. On TextColorToggleListener, 0 is the font button and 1 is the
        // background button, and both also get the font list.
        doneTextView.setOnClickListener(TextEditClickListener(this, 0))
        alignsView.setOnClickListener(TextEditClickListener(this, 1))
        fontsView.setOnClickListener(TextColorToggleListener(this, fontsRecyclerView, 0))
        fontBgsView.setOnClickListener(TextColorToggleListener(this, fontsRecyclerView, 1))
    }

    /**
     * Logs with the event name first and the screen name second, the reverse of the screen event
     * in onCreateView.
     */
    fun logEvent(eventName: String) {
        AnalyticsLogger.logEvent(eventName, "TextEditorDialogFragment", 1, analytics)
    }

    /**
     * Updates the model before setting the typeface. There is no existence check or handler around
     * createFromFile here, so fontPath must name a readable font file.
     */
    fun applyFont(
        fontName: String,
        fontPath: String,
        fontSize: Float
    ) {
        fontModel.fontName = fontName
        fontModel.fontPath = fontPath
        fontModel.fontSize = fontSize
        val typeface = Typeface.createFromFile(fontPath)
        textEditText.setTypeface(typeface)
    }

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun newInstance(
            fragmentManager: FragmentManager,
            fontModel: FontModel?,
        ): TextEditorDialogFragment {
            // onViewCreated reads the model back under the same "font_model_data" key. The dialog
            // is already shown when it is returned, so the caller must not call show again.
            val bundle = Bundle()
            bundle.putParcelable("font_model_data", fontModel)
            val textEditorDialog = TextEditorDialogFragment()
            textEditorDialog.arguments = bundle
            textEditorDialog.show(fragmentManager, "TextEditorDialogFragment")
            return textEditorDialog
        }
    }
}
