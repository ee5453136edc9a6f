/*
 * Holds a binding and uses its b_3 field, cast to LinearLayout, as the item view.
 */
package ai.prinolix.background.Adapters

import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import org.greenrobot.eventbus.i

class BindingViewHolder2(val binding: i) : RecyclerView.ViewHolder(binding.b_3 as LinearLayout)
