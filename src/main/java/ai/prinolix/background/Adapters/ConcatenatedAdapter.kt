package ai.prinolix.background.Adapters

import ai.prinolix.background.R
import ai.prinolix.background.databinding.OnboardingBinding
import ai.prinolix.background.models.PremiumFeature
import ai.prinolix.background.models.VideoModel
import ai.prinolix.background.onboarding.OnboardingViewHolder
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One list adapter for two screens, chosen by mode: 0 the paywall's premium feature grid
 * (PremiumFeature titles), anything else the onboarding pages (VideoModel: video, icon, title and
 * description).
 */
class ConcatenatedAdapter(list: List<*> = emptyList<Any>(), private val mode: Int = 1) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list is typed loosely. Items must match mode, or the cast in onBindViewHolder throws.
     */
    var items: List<*> = list
        set(value) {
            field = value
            // There is no diffing, so every assignment rebinds every visible row.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // mode is fixed for the adapter's lifetime, so every item shares a single view type.
        return if (mode == 0) {
            // Feature rows keep no holder state, and their title view is looked up again on each
            // bind.
            object : RecyclerView.ViewHolder(inflater.inflate(R.layout.item_premium_feature, parent, false)) {}
        } else {
            OnboardingViewHolder(OnboardingBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (mode == 0) {
            val feature = items[position] as PremiumFeature
            holder.itemView.findViewById<TextView>(R.id.premiumFeatureTitle)!!.text = feature.title
        } else {
            val page = items[position] as VideoModel
            val binding = (holder as OnboardingViewHolder).binding
            binding.onboardTittle.text = page.title
            binding.onboardDescription.text = page.description
            // -1 marks a page without an icon. Hiding the view stops a recycled row from showing
            // the previous page's image.
            if (page.image != -1) {
                binding.onboardImage.setImageResource(page.image)
                binding.onboardImage.visibility = View.VISIBLE
            } else {
                binding.onboardImage.visibility = View.GONE
            }
            // The player is set up again on every bind, using that page's video link.
            binding.videoPlayer.setup(Uri.parse(page.videoLink))
        }
    }
}
