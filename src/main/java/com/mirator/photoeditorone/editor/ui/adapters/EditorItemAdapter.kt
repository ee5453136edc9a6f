/*
 * Drives one RecyclerView in one of three modes fixed by type: 0 shows ColorModel swatches, 1
 * shows EffectElement rows that each carry a nested horizontal list, and any other value shows
 * FontModel samples. The untyped onClick and onUnSubscribed slots hold a Context and a
 * LayoutInflater in colour and font modes, but two (Int, Int) callbacks in effect mode, so each
 * use casts them for its mode. In colour and font modes, selection goes through dispatchSelection,
 * which clears every isSelected flag, sets one and redraws the whole list. In effect mode each
 * element's EffectAdapter is cached in childAdapters by elementId, and a child click reports (row,
 * child) and refreshes both levels through notifyChildItemChanged.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.R
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.ColorModel
import com.mirator.photoeditorone.editor.models.EffectElement
import com.mirator.photoeditorone.editor.models.EffectItem
import com.mirator.photoeditorone.editor.models.FontModel
import java.io.File

/**
 * items is a public mutable field, so assigning a new list neither notifies the adapter nor clears
 * childAdapters; the caller has to call a notify method, and adapters cached for old elementIds
 * stay in the map.
 */
class EditorItemAdapter private constructor(
    private val type: Int,
    @JvmField var items: List<Any>,
    private val onClick: Any,
    private val onUnSubscribed: Any
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled only by getOrPut in onBindViewHolder and never cleared, so each elementId gets one
     * EffectAdapter that every later bind of that element reuses; notifyChildItemChanged reads it
     * to refresh one child row.
     */
    private val childAdapters = mutableMapOf<Int, EffectAdapter?>()

    /** The text editor's click target of the colour and font lists (ColorPickerViewHolder, ClickHandler 9). */
    var listener: Any? = null

    /** The font list, read by the font click. */
    val fonts: List<Any> get() = items

    /** Selects the row at [position] and redraws, as a scroll or click on the list does. */
    fun selectItem(view: RecyclerView, position: Int) = dispatchSelection(view, position)

    /** Constructor for Color picker */
    constructor(
        context: Context,
        colorPickerColors: List<Any>,
        type: Int
    ) : this(
        type,
        colorPickerColors,
        context,
        LayoutInflater.from(context)
    )

    /** Constructor for Effect picker */
    constructor(
        list: List<Any>,
        onClick: (Int, Int) -> Unit,
        onUnSubscribed: (Int, Int) -> Unit
    ) : this(1, list, onClick, onUnSubscribed) {
        // getItemId returns elementId in this mode, so elementIds must be unique within items;
        // calling this in the constructor sets it before any observer registers, which
        // RecyclerView requires.
        setHasStableIds(true)
    }

    @Synchronized
    private fun selectColor(view: RecyclerView, selectedPosition: Int) {
        for (item in 0 until items.size) {
            (items[item] as ColorModel).isSelected = false
        }
        (items[selectedPosition] as ColorModel).isSelected = true
        // Redraws at once, then posts a second full redraw that runs on the view's message queue
        // after this call returns.
        notifyDataSetChanged()
        view.post { notifyDataSetChanged() }

    }

    @Synchronized
    private fun selectFont(fontsRecyclerView: RecyclerView, selectedPosition: Int) {
        for (item in 0 until items.size) {
            (items[item] as FontModel).isSelected = false
        }
        (items[selectedPosition] as FontModel).isSelected = true
        // Unlike selectColor, the redraw is only posted, so rows keep showing the old selection
        // until the queued notifyDataSetChanged runs.
        fontsRecyclerView.post { notifyDataSetChanged() }
    }

    /**
     * items[position] must be an EffectElement, so this only works in effect mode. If no
     * EffectAdapter is cached for its elementId, the ?. call skips the child and only the outer
     * row is refreshed.
     */
    fun notifyChildItemChanged(position: Int, subItemPosition: Int) {
        notifyItemChanged(position)
        childAdapters[(items[position] as EffectElement<*>).elementId]?.notifyItemChanged(
            subItemPosition
        )
    }

    /**
     * Type 0 goes to selectColor and every other type to selectFont. For example, selecting
     * position 4 among the 33 swatches of createColorModels marks editor_picker_5 and unmarks the
     * other 32.
     */
    @Synchronized
    fun dispatchSelection(view: RecyclerView, selectedPosition: Int) = when (type) {
        0 -> selectColor(view, selectedPosition)
        else -> selectFont(view, selectedPosition)
    }

    /**
     * The count never depends on mode, and an element's children are counted by its own
     * EffectAdapter, not here.
     */
    override fun getItemCount(): Int = when (type) {
        0 -> items.size
        1 -> items.size
        else -> items.size
    }

    /**
     * In effect mode the id is elementId, matching setHasStableIds(true) in the effect
     * constructor, so RecyclerView tracks a row by its element rather than its position; other
     * modes use the default id of RecyclerView.Adapter.
     */
    override fun getItemId(position: Int): Long = when (type) {
        1 -> (items[position] as EffectElement<*>).elementId.toLong()
        else -> super.getItemId(position)
    }


    /**
     * Binds by mode; the colour and font branches read onClick as a Context, while the effect
     * branch invokes it as a callback only inside the child lambdas.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (type) {
            0 -> {
                ContextCompat.getDrawable(
                    onClick as Context,
                    R.drawable.font_bg_view_white
                )?.setColorFilter(
                    PorterDuffColorFilter(
                        (items[position] as ColorModel).mColor,
                        PorterDuff.Mode.MULTIPLY
                    )
                )
                ((holder as ColorPickerViewHolder)).colorPickerView.setBackgroundColor((items[position] as ColorModel).mColor)

                // A swatch whose colour equals editor_transparent_color_views always gets
                // ic_stroke_color_none, selected or not; any other swatch gets font_bg_view_white
                // when selected and font_bg_view_black when not.
                if ((items[position] as ColorModel).isSelected) {
                    if ((items[position] as ColorModel).mColor == ContextCompat.getColor(onClick as Context, R.color.editor_transparent_color_views)
                    ) {
                        holder.parentView.setBackgroundResource(R.drawable.ic_stroke_color_none)
                    } else {
                        holder.parentView.setBackgroundResource(R.drawable.font_bg_view_white)
                    }
                } else {
                    if ((items[position] as ColorModel).mColor == ContextCompat.getColor(onClick as Context, R.color.editor_transparent_color_views)
                    ) {
                        holder.parentView.setBackgroundResource(R.drawable.ic_stroke_color_none)
                    } else {
                        holder.parentView.setBackgroundResource(R.drawable.font_bg_view_black)
                    }
                }

            }

            // Sets the element name, shows f only while isElementSelected (INVISIBLE, not GONE, so
            // it still takes its layout space) and attaches the child adapter for this element.
            1 -> (holder as HeaderViewHolder).binding.run {
                @Suppress("UNCHECKED_CAST") val effectElement = items[position] as EffectElement<EffectItem>
                (g_3 as TextView).text = effectElement.elementName
                (f as View).visibility =  if (effectElement.isElementSelected) View.VISIBLE else View.INVISIBLE
                (d_3 as RecyclerView).adapter = childAdapters.getOrPut(effectElement.elementId) {
                    EffectAdapter(
                        effectElement,
                        effectElement.elementItems,
                        { childPosition ->
                            @Suppress("UNCHECKED_CAST")
                            (onClick as (Int, Int) -> Unit).invoke(position, childPosition)
                            // Refreshing runs after the callback, so the outer row and the child
                            // row are rebound with any state the callback changed.
                            notifyChildItemChanged(position, childPosition)
                        },
                        { childPosition ->
                            @Suppress("UNCHECKED_CAST")
                            (onUnSubscribed as (Int, Int) -> Unit).invoke(position, childPosition)
                            notifyChildItemChanged(position, childPosition)
                        }
                    )
                }
            }

            else -> ((holder as FontViewHolder)).run {
                // Each bind with a usable path calls Typeface.createFromFile and reads the font
                // file again, since no typeface is kept between binds.
                val font: FontModel = items[position] as FontModel
                // A font is applied only when its file exists and the path has no "testing".
                // Otherwise fontText falls back to the default typeface.
                if (File(font.fontPath).exists() && !font.fontPath.contains("testing")) {
                    val myTypeface = Typeface.createFromFile(font.fontPath)
                    fontText.typeface = myTypeface

                } else {
                    fontText.typeface = Typeface.DEFAULT
                }

                // Selected rows get the white background with black text, others the black
                // background with white text, so the two swap on selection.
                if (font.isSelected) {
                    parentLayout.setBackgroundResource(R.drawable.font_bg_view_white)
                    fontText.setTextColor(
                        ContextCompat.getColor(
                            onClick as Context,
                            R.color.black
                        )
                    )
                } else {
                    parentLayout.setBackgroundResource(R.drawable.font_bg_view_black)
                    fontText.setTextColor(
                        ContextCompat.getColor(
                            onClick as Context,
                            R.color.white
                        )
                    )
                }
            }
        }
    }

    /**
     * viewType is ignored: the layout depends only on type, so all rows of one adapter share one
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (type) {
            0 -> {
                // In colour and font modes onUnSubscribed holds the LayoutInflater; attachToRoot
                // false leaves adding the view to the RecyclerView.
                val view =
                    (onUnSubscribed as LayoutInflater).inflate(
                        R.layout.color_picker_item_list,
                        parent,
                        false
                    )
                ColorPickerViewHolder(this, view)
            }

            1 -> {
                // Effect rows inflate from parent.context, since onUnSubscribed holds a callback
                // in this mode.
                val view = android.view.LayoutInflater.from(parent.context).inflate(R.layout.item_header, parent, false)

                // Bind the required child views; report the first one that is missing
                var missingId = R.id.cardView
                // missingId is always set to the id of the step about to run, so a null at the
                // titleName step throws with the resource name of R.id.titleName.
                val cardView = androidx.media2.exoplayer.external.util.b.s(R.id.cardView, view) as CardView?
                if (cardView != null) {
                    missingId = R.id.childRecyclerview
                    val childRecyclerview =
                        androidx.media2.exoplayer.external.util.b.s(R.id.childRecyclerview, view) as RecyclerView?
                    if (childRecyclerview != null) {
                        missingId = R.id.imageWrapper
                        val imageWrapper =
                            androidx.media2.exoplayer.external.util.b.s(R.id.imageWrapper, view) as ConstraintLayout?
                        if (imageWrapper != null) {
                            missingId = R.id.textUnderLine
                            val textUnderLine = androidx.media2.exoplayer.external.util.b.s(R.id.textUnderLine, view)
                            if (textUnderLine != null) {
                                missingId = R.id.titleName
                                val titleName =
                                    androidx.media2.exoplayer.external.util.b.s(R.id.titleName, view) as TextView?
                                if (titleName != null) {
                                    val root = view as ConstraintLayout
                                    val binding = com.google.firebase.crashlytics.internal.persistence.b(
                                        root,
                                        cardView,
                                        childRecyclerview,
                                        imageWrapper,
                                        textUnderLine,
                                        titleName,
                                        3
                                    )
                                    return HeaderViewHolder(binding).apply {
                                        (this.binding.d_3 as RecyclerView).run {
                                            layoutManager = LinearLayoutManager(
                                                context,
                                                LinearLayoutManager.HORIZONTAL,
                                                false
                                            )
                                            isNestedScrollingEnabled = true
                                            // With no item animator, the notifyItemChanged calls
                                            // from notifyChildItemChanged redraw a child row
                                            // without the change animation; setHasFixedSize(true)
                                            // tells RecyclerView that adapter changes don't alter
                                            // this list's size, so it can skip a full relayout.
                                            itemAnimator = null
                                            setHasFixedSize(true)

                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            else -> {
                val view =
                    (onUnSubscribed as LayoutInflater).inflate(
                        R.layout.font_style_item_list,
                        parent,
                        false
                    )
                FontViewHolder(this, view)
            }
        }
    }

    companion object {
        /**
         * Builds 33 unselected swatches in resource order, editor_picker_1 to editor_picker_33, so
         * index n holds editor_picker_(n+1); each colour is resolved through the given context.
         */
        fun createColorModels(context: Context) = ArrayList<ColorModel>().apply {
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_1), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_2), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_3), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_4), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_5), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_6), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_7), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_8), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_9), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_10), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_11), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_12), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_13), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_14), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_15), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_16), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_17), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_18), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_19), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_20), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_21), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_22), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_23), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_24), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_25), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_26), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_27), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_28), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_29), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_30), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_31), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_32), false))
            add(ColorModel(ContextCompat.getColor(context, R.color.editor_picker_33), false))
        }
    }
}
