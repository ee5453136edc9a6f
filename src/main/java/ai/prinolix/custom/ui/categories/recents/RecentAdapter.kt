package ai.prinolix.custom.ui.categories.recents

import ai.prinolix.custom.data.models.RecentBO
import ai.prinolix.custom.databinding.ItemRecentBinding

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ai.prinolix.background.R
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil

/**
 * The horizontal row of recent photos on the category screen; a tap hands the recent to [clicked].
 */
class RecentAdapter(
    items: List<RecentBO>,
    private val clicked: (RecentBO) -> Unit
) : RecyclerView.Adapter<RecentAdapter.RecentViewHolder>() {

    /** Setting the list redraws the whole row. */
    var list: List<RecentBO> = items
        /**
         * Every assignment redraws all rows, even an unchanged list, and runs no item animations.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun submitRecents(recents: List<RecentBO>) {
        list = recents
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecentViewHolder {
        return RecentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_recent, parent, false))
    }

    override fun onBindViewHolder(holder: RecentViewHolder, position: Int) {
        val recent = list[position]
        // Applies the binding at once, so a recycled row never shows the previous recent for a
        // frame.
        holder.binding.setRecent(recent)
        holder.binding.executePendingBindings()
        // The listener captures this position's recent. A rebind replaces it.
        holder.binding.root.setOnClickListener { clicked(recent) }
    }

    class RecentViewHolder(val binding: ItemRecentBinding) : RecyclerView.ViewHolder(binding.root)
}
