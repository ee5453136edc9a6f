/*
 * Lists fit-background swatches, picks each row's icon from its cOrig name, underlines the
 * selected row and reports taps to a SelectionListener. selectedPosition is the shared state.
 * Binding reads it to show or hide the underline, and a tap rebinds the old and new rows, stores
 * the new position and calls colorSelected with the tapped FitColor. Every row is built from one
 * layout in onCreateViewHolder, and only LayerViewHolder rows are bound. The last binding created
 * is also kept in bindingItem.
 */
package com.mirator.photoeditorone.editor.ui.adapters

import ai.prinolix.background.R
import ai.prinolix.background.databinding.MultiRoleHolder
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.mirator.photoeditorone.editor.models.FitElement.FitColor
import kotlinx.coroutines.CoroutineScope

/**
 * fitColorList is read by index for both the count and the binding, so it must not change size
 * without the adapter being notified. Rows are inflated with the context passed in here, not the
 * parent's.
 */
class FitColorAdapter(
    private val fitColorList: List<FitColor>,
    scopeForColorApply: CoroutineScope,
    private val context: Context,
    private val onSelect: SelectionListener
):RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The underlined row. It starts at 2, so the third swatch shows as selected before any tap,
     * and a list shorter than three has no underlined row until one is tapped.
     */
    var selectedPosition: Int = 2

    /** The swatch whose colour was applied last; AdapterClickListener's fit-colour branch keeps it. */
    var selectedIndex: Int = 2

    /** The screen that hears the picks. */
    val fragment: SelectionListener get() = onSelect

    /**
     * The row count follows fitColorList directly; an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return fitColorList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item is looked up before the holder type is checked, so position must lie within
        // fitColorList even for holder types that are not filled in.
        val item = this.fitColorList[position]
        // Only LayerViewHolder holders are filled in; any other holder type passes through
        // untouched.
        when(holder){

            is LayerViewHolder->{
                holder.binding.run {

                    // Each branch compares cOrig to a resource name, ignoring case, and sets the
                    // drawable with that same name, so "ORIGNAL_5_FIT" and "orignal_5_fit" both
                    // give R.drawable.orignal_5_fit. The names cover orignal_1_fit to
                    // orignal_64_fit and are all distinct, so at most one branch matches. If cOrig
                    // matches none of them, itemIcon is not touched and keeps whatever image the
                    // reused view showed before. Adding a swatch name means adding a branch here
                    // and a drawable of that name.
                    if (item.cOrig.equals("orignal_2_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_2_fit)
                    } else if (item.cOrig.equals("orignal_3_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_3_fit)
                    } else if (item.cOrig.equals("orignal_1_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_1_fit)
                    } else if (item.cOrig.equals("orignal_4_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_4_fit)
                    } else if (item.cOrig.equals("orignal_5_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_5_fit)
                    } else if (item.cOrig.equals("orignal_6_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_6_fit)
                    } else if (item.cOrig.equals("orignal_7_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_7_fit)
                    } else if (item.cOrig.equals("orignal_8_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_8_fit)
                    } else if (item.cOrig.equals("orignal_9_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_9_fit)
                    } else if (item.cOrig.equals("orignal_10_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_10_fit)
                    } else if (item.cOrig.equals("orignal_11_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_11_fit)
                    } else if (item.cOrig.equals("orignal_12_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_12_fit)
                    } else if (item.cOrig.equals("orignal_13_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_13_fit)
                    } else if (item.cOrig.equals("orignal_14_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_14_fit)
                    } else if (item.cOrig.equals("orignal_15_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_15_fit)
                    } else if (item.cOrig.equals("orignal_16_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_16_fit)
                    } else if (item.cOrig.equals("orignal_17_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_17_fit)
                    } else if (item.cOrig.equals("orignal_18_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_18_fit)
                    } else if (item.cOrig.equals("orignal_19_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_19_fit)
                    } else if (item.cOrig.equals("orignal_20_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_20_fit)
                    } else if (item.cOrig.equals("orignal_21_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_21_fit)
                    } else if (item.cOrig.equals("orignal_22_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_22_fit)
                    } else if (item.cOrig.equals("orignal_23_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_23_fit)
                    } else if (item.cOrig.equals("orignal_24_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_24_fit)
                    } else if (item.cOrig.equals("orignal_25_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_25_fit)
                    } else if (item.cOrig.equals("orignal_26_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_26_fit)
                    } else if (item.cOrig.equals("orignal_27_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_27_fit)
                    } else if (item.cOrig.equals("orignal_28_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_28_fit)
                    } else if (item.cOrig.equals("orignal_29_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_29_fit)
                    } else if (item.cOrig.equals("orignal_30_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_30_fit)
                    } else if (item.cOrig.equals("orignal_31_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_31_fit)
                    } else if (item.cOrig.equals("orignal_32_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_32_fit)
                    } else if (item.cOrig.equals("orignal_33_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_33_fit)
                    } else if (item.cOrig.equals("orignal_34_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_34_fit)
                    } else if (item.cOrig.equals("orignal_35_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_35_fit)
                    } else if (item.cOrig.equals("orignal_36_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_36_fit)
                    } else if (item.cOrig.equals("orignal_37_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_37_fit)
                    } else if (item.cOrig.equals("orignal_38_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_38_fit)
                    } else if (item.cOrig.equals("orignal_39_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_39_fit)
                    } else if (item.cOrig.equals("orignal_40_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_40_fit)
                    } else if (item.cOrig.equals("orignal_41_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_41_fit)
                    } else if (item.cOrig.equals("orignal_42_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_42_fit)
                    } else if (item.cOrig.equals("orignal_43_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_43_fit)
                    } else if (item.cOrig.equals("orignal_44_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_44_fit)
                    } else if (item.cOrig.equals("orignal_45_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_45_fit)
                    } else if (item.cOrig.equals("orignal_46_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_46_fit)
                    } else if (item.cOrig.equals("orignal_47_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_47_fit)
                    } else if (item.cOrig.equals("orignal_48_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_48_fit)
                    } else if (item.cOrig.equals("orignal_49_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_49_fit)
                    } else if (item.cOrig.equals("orignal_50_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_50_fit)
                    } else if (item.cOrig.equals("orignal_51_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_51_fit)
                    } else if (item.cOrig.equals("orignal_52_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_52_fit)
                    } else if (item.cOrig.equals("orignal_53_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_53_fit)
                    } else if (item.cOrig.equals("orignal_54_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_54_fit)
                    } else if (item.cOrig.equals("orignal_55_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_55_fit)
                    } else if (item.cOrig.equals("orignal_56_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_56_fit)
                    } else if (item.cOrig.equals("orignal_57_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_57_fit)
                    } else if (item.cOrig.equals("orignal_58_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_58_fit)
                    } else if (item.cOrig.equals("orignal_59_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_59_fit)
                    } else if (item.cOrig.equals("orignal_60_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_60_fit)
                    } else if (item.cOrig.equals("orignal_61_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_61_fit)
                    } else if (item.cOrig.equals("orignal_62_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_62_fit)
                    } else if (item.cOrig.equals("orignal_63_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_63_fit)
                    } else if (item.cOrig.equals("orignal_64_fit", ignoreCase = true)) {
                        this.itemIcon.setImageResource(R.drawable.orignal_64_fit)
                    }

                    // Both cases are set on every bind because views are reused. INVISIBLE, unlike
                    // GONE, keeps the underline's space in the layout.
                    if (selectedPosition == position) {
                        textUnderLine.visibility = View.VISIBLE
                    } else {
                        textUnderLine.visibility = View.INVISIBLE
                    }
                    // The listener captures position and item from this bind, so a tap reports the
                    // values the row was last bound with.
                    imageWrapper.setOnClickListener {
                        // The tapped row and the previously selected row are both rebound so the
                        // underline moves. notifyItemChanged only schedules the rebind, so both
                        // rows are drawn after selectedPosition is updated below. For example,
                        // with selectedPosition at 2, tapping row 5 rebinds rows 5 and 2 and
                        // stores 5, so row 5 shows the underline and row 2 hides it.
                        notifyItemChanged(position)
                        notifyItemChanged(selectedPosition)
                        selectedPosition = position

                        // let on the constant false runs its block on every tap; here it only
                        // opens a scope.
                        false.let {
                            // The listener hears the pick after selectedPosition already points at
                            // the tapped row.
                            onSelect.colorSelected(item)


                            // selectedPosition was set to position above, so currentPos and
                            // selectPos hold the same value and both calls ask again for the
                            // tapped row.
                            position.let { currentPos ->
                                selectedPosition.let { selectPos ->
                                    notifyItemChanged(currentPos)
                                    notifyItemChanged(selectPos)
                                }
                            }

                            notifyItemChanged(position)
                        }
                    }
                }
            }
        }
    }
    /**
     * viewType is not read, so every row gets bg_color_fit_list_item and a LayerViewHolder, the
     * only holder type that onBindViewHolder fills in.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.bg_color_fit_list_item, parent, false)

        // Binds to the view already inflated above rather than inflating through the binding
        // class; the result replaces whatever bindingItem held from earlier rows.
        bindingItem = MultiRoleHolder.bind(itemView)

        // The binding is handed to the holder right after construction, so holder.binding is set
        // before onBindViewHolder reads it.
        val viewHolder = LayerViewHolder(bindingItem.root).also { it.binding = bindingItem }

        return viewHolder
    }

    /**
     * Written on each onCreateViewHolder call, so it holds the binding of the most recently
     * created row, not of any particular position. Reading it before the first row is created
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var bindingItem: MultiRoleHolder



}
