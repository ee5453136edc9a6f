/*
 * Backs several RecyclerView lists with one adapter class whose mode is fixed by the constructor
 * used. That constructor stores a number in viewType, and every overridden method switches on it
 * to decide how to read the untyped items, listener and context fields. Mode 0 shows category
 * names for AllFragment, modes 1 to 3 show fit-ratio, share and app entries from a list passed in,
 * and mode 4 builds its own table of crop ratios. RecyclerView calls getItemCount, then
 * onCreateViewHolder to inflate the layout for the mode, then onBindViewHolder to fill it.
 * selectedPosition is the shared state that binding reads to highlight one row and that the mode 1
 * click handler rewrites.
 */
package ai.prinolix.background.Adapters

import ai.prinolix.background.R
import ai.prinolix.background.Fragments.AllFragment
import ai.prinolix.background.databinding.FeatureThumbBase
import ai.prinolix.background.databinding.FeatureThumbBaseBinding
import ai.prinolix.background.databinding.ImageBaseBinding
import ai.prinolix.background.databinding.ShareBaseBinding
import ai.prinolix.background.utilities.BitmapUtils

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity as d0
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.card.MaterialCardView
import com.mirator.photoeditorone.editor.models.FitRatioModel
import com.mirator.photoeditorone.editor.models.ShareImageM
import com.mirator.photoeditorone.editor.models.VyroAppsM
import com.mirator.photoeditorone.editor.ui.adapters.CropListener
import com.mirator.photoeditorone.editor.ui.adapters.EditorAdapterCallback
import com.mirator.photoeditorone.editor.ui.adapters.FilterViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.ItemViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.PresetViewHolder
import com.mirator.photoeditorone.editor.ui.adapters.ProgressListener
import com.mirator.photoeditorone.editor.ui.mucrop.CropFragmentContract
import com.mirator.photoeditorone.editor.ui.mucrop.RatioViewHolder

import vyro.networklibrary.models.Category

/**
 * The three properties typed Any change meaning with viewType, so each cast below holds only for
 * the mode that set them; a cast written for another mode throws ClassCastException.
 */
class BackgroundAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The row data is a List of Category, FitRatioModel, ShareImageM or VyroAppsM in modes 0 to 3.
     * In mode 4 it holds the FragmentActivity passed in, since that mode keeps its rows in
     * listener. It is nullable because the mode 0 constructor may receive null.
     */
    @JvmField var items: Any?
    val listener: Any
    /**
     * Holds the FragmentActivity in modes 1 to 3, the AllFragment in mode 0 and the
     * CropFragmentContract in mode 4. Only modes 1 to 3 cast it to Context; the others inflate
     * from parent.context instead.
     */
    val context: Any
    /**
     * The adapter's mode, 0 to 4, set once by whichever constructor ran; it is unrelated to the
     * viewType argument RecyclerView passes to onCreateViewHolder.
     */
    val viewType: Int
    /**
     * Index of the highlighted row, compared against the bound position; -1 (NO_POSITION) matches
     * no row.
     */
    @JvmField var selectedPosition = 0
    /**
     * Holds the most recently inflated binding. Each onCreateViewHolder overwrites it, so every
     * holder is given its own reference right after inflation instead of reading this field later.
     */
    var binding: Any? = null

    /**
     * Mode 1 shows fit-ratio items whose taps go to CropListener.onFitClick.
     */
    constructor(filterElementsList: ArrayList<*>, context: d0, fitFilterClick: CropListener) {
        viewType = 1
        items = filterElementsList
        this.context = context
        listener = fitFilterClick
    }

    /**
     * Mode 2 shows share images; the listener is kept for the tap handler set up in
     * onBindViewHolder.
     */
    constructor(filterElementsList: ArrayList<*>, context: d0, click: ProgressListener) {
        viewType = 2
        items = filterElementsList
        this.context = context
        listener = click
    }

    /**
     * Mode 3 shows app entries whose taps are handled through ClickHandler.
     */
    constructor(list: ArrayList<*>, context: d0, click: EditorAdapterCallback) {
        viewType = 3
        items = list
        this.context = context
        listener = click
    }

    /**
     * Mode 4 takes no list: it stores the activity in items and the contract in context, and puts
     * a fixed ratio table in listener, which getItemCount and onBindViewHolder read. It starts
     * with no row selected.
     */
    constructor(items: d0, context: CropFragmentContract) {
        viewType = 4
        selectedPosition = RecyclerView.NO_POSITION
        this.items = items
        this.context = context
        // Each row is an IntArray read by position. Index 0 is the selected drawable, 1 the
        // unselected drawable, 2 the label string, 3 and 4 the two numbers of the ratio, and 5 the
        // label again. Every row after this first one also has a seventh value. For example, row 3
        // holds 9 and 16 at indices 3 and 4. This first row has only six values, so index 6 exists
        // only from row 1 on.
        val ratioList = ArrayList<IntArray>()
        ratioList.add(
            intArrayOf(
                R.drawable.ic_free_selected,
                R.drawable.ic_free_unselected,
                R.string.ucrop_unselect_0,
                1,
                1,
                R.string.ucrop_unselect_0
            )
        )
        // The 1:1 row is the only one whose seventh value is 1; every later row has 0 there.
        ratioList.add(
            intArrayOf(
                R.drawable.i_1_1_selected,
                R.drawable.i_1_1_unselected,
                R.string.ucrop_ratio_1_1,
                1,
                1,
                R.string.ucrop_ratio_1_1,
                1
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_4_5_selected,
                R.drawable.i_4_5_unselected,
                R.string.ucrop_ratio_4_5,
                4,
                5,
                R.string.ucrop_ratio_4_5,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_9_16_selected,
                R.drawable.i_9_16_unselected,
                R.string.ucrop_ratio_9_16,
                9,
                16,
                R.string.ucrop_ratio_9_16,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_4_3_selected,
                R.drawable.i_4_3_unselected,
                R.string.ucrop_ratio_4_3,
                4,
                3,
                R.string.ucrop_ratio_4_3,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_5_4_selected,
                R.drawable.i_5_4_unselected,
                R.string.ucrop_ratio_5_4,
                5,
                4,
                R.string.ucrop_ratio_5_4,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_7_4_selected,
                R.drawable.i_7_4_unselected,
                R.string.ucrop_ratio_7_4,
                7,
                4,
                R.string.ucrop_ratio_7_4,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_3_1_selected,
                R.drawable.i_3_1_unselected,
                R.string.ucrop_ratio_3_1,
                3,
                1,
                R.string.ucrop_ratio_3_1,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_2_1_selected,
                R.drawable.i_2_1_unselected,
                R.string.ucrop_ratio_2_1,
                2,
                1,
                R.string.ucrop_ratio_2_1,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_16_9_selected,
                R.drawable.i_16_9_unselected,
                R.string.ucrop_ratio_16_9,
                16,
                9,
                R.string.ucrop_ratio_16_9,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_3_2_selected,
                R.drawable.i_3_2_unselected,
                R.string.ucrop_ratio_3_2,
                3,
                2,
                R.string.ucrop_ratio_3_2,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_2_3_selected,
                R.drawable.i_2_3_unselected,
                R.string.ucrop_ratio_2_3,
                2,
                3,
                R.string.ucrop_ratio_2_3,
                0
            )
        )
        // This row pairs the numbers 7 and 10 with the a_4 label string.
        ratioList.add(
            intArrayOf(
                R.drawable.i_7_10_selected,
                R.drawable.i_7_10_unselected,
                R.string.ucrop_ratio_a_4,
                7,
                10,
                R.string.ucrop_ratio_a_4,
                0
            )
        )
        ratioList.add(
            intArrayOf(
                R.drawable.i_3_4_selected,
                R.drawable.i_3_4_unselected,
                R.string.ucrop_ratio_3_4,
                3,
                4,
                R.string.ucrop_ratio_3_4,
                0
            )
        )
        // The table goes into listener, so in this mode listener is data rather than a callback,
        // and it holds 14 rows.
        listener = ratioList
    }

    /**
     * Counts the list that belongs to the current mode; modes above 3 count the ratio table in
     * listener, so mode 4 always reports 14.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as List<Category>).size
            1 -> (items as List<FitRatioModel>).size
            2 -> (items as ArrayList<ShareImageM>).size
            3 -> (items as ArrayList<VyroAppsM>).size
            else -> (listener as ArrayList<IntArray>).size
        }
    }

    /**
     * Mode 0 uses the position itself as the row id; the other modes fall back to RecyclerView's
     * default.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> {
                position.toLong()
            }
            else -> {
                super.getItemId(position)
            }
        }
    }

    /**
     * Dispatches on this.viewType, the adapter's mode, not on the viewType parameter. In mode 0
     * the per-position types from getItemViewType therefore all create the same category layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return   when (this.viewType) {
            1 -> {
                val layoutInflater: LayoutInflater = LayoutInflater.from(context as Context)
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.fit_list_item, parent, false)
                // The holder's binding is assigned from the field immediately, before any later
                // inflation can overwrite the field.
                ItemViewHolder((binding as FeatureThumbBase).root).also { it.binding = binding as FeatureThumbBase }
            }
            2 -> {
                val layoutInflater: LayoutInflater = LayoutInflater.from(context as Context)
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.share_list_item, parent, false)
                PresetViewHolder((binding as ImageBaseBinding).root).also { it.binding = binding as ImageBaseBinding }
            }
            3 -> {
                val layoutInflater: LayoutInflater = LayoutInflater.from(context as Context)
                binding = DataBindingUtil.inflate(layoutInflater, R.layout.enlight_list_item, parent, false)
                FilterViewHolder((binding as ShareBaseBinding).root).also { it.binding = binding as ShareBaseBinding }
            }
            4 -> {
                binding = DataBindingUtil.inflate<FeatureThumbBaseBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.ucrop_adapter_ratio,
                    parent,
                    false
                )
                // RatioViewHolder receives the adapter itself as well as the binding.
                RatioViewHolder(this, binding as FeatureThumbBaseBinding)
            }
            else -> {
                // Mode 0, and any unmatched mode, inflates the category row and looks up four
                // child views in turn. Before each lookup, the id being looked for is recorded in
                // id, so a null result falls through to the exception naming that view. For
                // example, if cardView is found but categoryTV is null, id is already
                // R.id.categoryTV and the message names that resource.
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_categories_layout, parent, false)
                // id of the required child view that is being looked up, reported if it is missing
                var id = R.id.cardView
                val cardView =
                    androidx.media2.exoplayer.external.util.b.s(R.id.cardView, view) as MaterialCardView?
                if (cardView != null) {
                    // The root is cast to ConstraintLayout without a check, so the row layout's
                    // root must be one.
                    val layout = view as ConstraintLayout
                    id = R.id.categoryTV
                    val categoryTV =
                        androidx.media2.exoplayer.external.util.b.s(R.id.categoryTV, view) as TextView?
                    if (categoryTV != null) {
                        id = R.id.linearLayout
                        val linearLayout =
                            androidx.media2.exoplayer.external.util.b.s(R.id.linearLayout, view) as LinearLayout?
                        if (linearLayout != null) {
                            id = R.id.typeEdit
                            val typeEdit =
                                androidx.media2.exoplayer.external.util.b.s(R.id.typeEdit, view) as ImageView?
                            if (typeEdit != null) {
                                // The root (passed twice) and the four found views are bundled
                                // with the value 2 into one binding object and handed to
                                // CategoryViewHolder. This return is the only way out of the
                                // branch that does not throw.
                                binding = com.google.firebase.crashlytics.internal.persistence.b(
                                    layout, cardView, layout, categoryTV, linearLayout, typeEdit, 2
                                )
                                return CategoryViewHolder(
                                    this,
                                    binding as com.google.firebase.crashlytics.internal.persistence.b
                                )
                            }
                        }
                    }
                }
                // Reached only when one of the nested lookups returned null.
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )
            }
        }
    }

    /**
     * In mode 0 each position gets its own view type equal to the position, so RecyclerView reuses
     * a holder only for the same position. The other modes use the default single type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            0 -> {
                position
            }
            else -> {
                super.getItemViewType(position)
            }
        }
    }

    /**
     * Fills a created holder for the current mode. Modes 0, 3 and 4 cast the holder directly,
     * while modes 1 and 2 check its type first and bind nothing if it differs.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val holder = holder as CategoryViewHolder
                // NO_POSITION is -1, which would otherwise index the list out of range.
                if (position == RecyclerView.NO_POSITION) return
                val category = (items as List<Category>)[position]
                (holder.binding.e_3 as TextView).text = category.cName
                // The selected category's text uses the yellow_bg colour read through the
                // AllFragment's resources; all others are set to white, so each bind resets the
                // colour of a reused row.
                if (selectedPosition == position) {
                    (holder.binding.e_3 as TextView).setTextColor(
                        (listener as AllFragment).resources.getColor(
                            R.color.yellow_bg,
                            null
                        )
                    )
                } else {
                    (holder.binding.e_3 as TextView).setTextColor(Color.WHITE)
                }
                // adjustTypes is compared with true, so both null and false hide the g_3 image.
                if (category.adjustTypes == true) {
                    (holder.binding.g_3 as ImageView).visibility = View.VISIBLE
                } else {
                    (holder.binding.g_3 as ImageView).visibility = View.GONE
                }
            }
            1 -> {
                val filterElement = (items as List<FitRatioModel>)[position]
                if (holder is ItemViewHolder) {
                    val itemViewHolder = holder
                    val itemViewBinding: FeatureThumbBase =
                        itemViewHolder.binding as FeatureThumbBase
                    itemViewBinding.thumbName.text =
                        filterElement.title
                    // Compares with layoutPosition, the same value the tap handler stores, so the
                    // orange text and visible underline follow the last tapped row.
                    if (selectedPosition == itemViewHolder.layoutPosition) {
                        itemViewBinding.thumbName.setTextColor(
                            (ContextCompat.getColor(
                                context as Context,
                                R.color.editor_orange_color
                            ))
                        )
                        itemViewBinding.textUnderLine.visibility = View.VISIBLE
                    } else {
                        itemViewBinding.thumbName.setTextColor(
                            (ContextCompat.getColor(
                                context as Context,
                                R.color.white
                            ))
                        )
                        itemViewBinding.textUnderLine.visibility = View.INVISIBLE
                    }
                    // The thumbnail uses unSelectedImage whatever the selection; only the text
                    // colour and underline mark the chosen row.
                    itemViewBinding.featureThumb.setImageResource(filterElement.unSelectedImage)

                    // On tap, the new index is stored first and every row is rebound so the
                    // previous highlight is cleared. Only then does the listener receive the
                    // model.
                    itemViewBinding.rootLayout.setOnClickListener {
                        selectedPosition = itemViewHolder.layoutPosition
                        notifyDataSetChanged()
                        (listener as CropListener).onFitClick(filterElement)
                    }
                }
            }
            2 -> {
                val element: ShareImageM = (items as ArrayList<ShareImageM>)[position]
                if (holder is PresetViewHolder) {
                    val binding: ImageBaseBinding = holder.binding
                    // Glide loads element.resource into the image, with DiskCacheStrategy.ALL
                    // keeping both the source data and the decoded result in its disk cache.
                    Glide.with(context as Context).load(element.resource)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(binding.imageView)

                    // The position passed to onShareClick is the one captured when this row was
                    // bound.
                    binding.imageView.setOnClickListener {
                        (listener as com.mirator.photoeditorone.editor.ui.adapters.ShareItemClickListener).onShareClick(element, position)
                    }
                }
            }
            3 -> {
                val filterHolder = holder as FilterViewHolder

                val element = (items as ArrayList<VyroAppsM>)[position]

                val binding: ShareBaseBinding = filterHolder.binding

                // The title fills getLinkView and the description fills titleView.
                binding.getLinkView.text = element.title
                binding.titleView.text = element.description

                Glide.with(context as Context)
                    .load(element.resource)
                    .into(binding.sharePicView)

                // Taps on the image container are forwarded to a ClickHandler built with the value
                // 12, this adapter and the element.
                binding.imageContainerView.setOnClickListener {
                    ai.prinolix.adapter.viewholder.ClickHandler(12, this, element).onClick(
                        it
                    )
                }
            }
            4 -> {
                val holder = holder as RatioViewHolder
                // Reads columns 0 to 2 of this position's row in the ratio table stored in
                // listener: the two drawables and the label string.
                val filterSResId: Int =
                    (listener as ArrayList<IntArray>)[position][0]
                val filterUResId: Int =
                    (listener as ArrayList<IntArray>)[position][1]
                val filterStringResId: Int =
                    (listener as ArrayList<IntArray>)[position][2]

                holder.binding.thumbName.setText(filterStringResId)

                // While selectedPosition keeps its initial NO_POSITION, no row is drawn bold or
                // underlined.
                if (selectedPosition == position) {
                    holder.binding.thumbName.setTypeface(null, Typeface.BOLD)
                    holder.binding.textUnderLine.visibility = View.VISIBLE
                } else {
                    holder.binding.thumbName.setTypeface(null, Typeface.NORMAL)
                    holder.binding.textUnderLine.visibility = View.INVISIBLE
                }
                // The thumbnail shows the column 1 drawable whatever the selection; selection is
                // shown only by bold text and the underline.
                holder.binding.featureThumb.setImageResource(filterUResId)
            }
        }
    }

    /**
     * Mode 0 uses the same AllFragment as both listener and context. The starting selection
     * depends on BitmapUtils.debugEnabled and on the name of the first category.
     */
    constructor(listener: AllFragment, items: List<Category>?, context: AllFragment) {
        viewType = 0
        selectedPosition = 0
        this.listener = listener
        this.context = context
        this.items = items
        // In debug mode the first row is selected and items is kept exactly as passed.
        if (BitmapUtils.debugEnabled) {
            this.selectedPosition = 0
        } else {
            // Otherwise a null list becomes an empty ArrayList, and with an empty list
            // selectedPosition stays 0.
            if (items == null) this.items = ArrayList<Any>()
            if ((this.items as List<Category>).size > 0) {
                // A first category named "Customs" in any letter case moves the selection to the
                // second row. For example, the names ["customs", "Nature"] give selectedPosition
                // 1, so "Nature" is drawn in yellow.
                if ((this.items as List<Category>)[0].cName.equals("Customs", ignoreCase = true)) {
                    this.selectedPosition = 1
                } else {
                    this.selectedPosition = 0
                }
            }
        }
    }
}
