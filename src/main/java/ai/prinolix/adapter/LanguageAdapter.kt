/*
 * Shows a list of languages in a RecyclerView, each row with a flag, a radio button and a language
 * name. Submitted lists are diffed by language. Each row layout is inflated and its three child
 * views are bound by hand. Each row gets a LanguageViewHolder, and clicks on that holder pass the
 * row's position to languageViewModel.
 */
package ai.prinolix.adapter

import ai.prinolix.adapter.viewholder.LanguageViewHolder
import ai.prinolix.ads.AdManager
import ai.prinolix.background.R
import ai.prinolix.language.ui.models.LanguageUiModel
import ai.prinolix.utils.ListDiffConfig
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.r

/**
 * The lambda given to ListDiffConfig compares two entries by their language alone, so entries for
 * the same language are matched across submitted lists.
 */
class LanguageAdapter(
    context: FragmentActivity,
    googleManager: AdManager,
    layoutInflater: LayoutInflater,
    val languageViewModel: (Int) -> Unit,
) : ListAdapter<LanguageUiModel, RecyclerView.ViewHolder>(
    ListDiffConfig({ oldItem: LanguageUiModel, newItem: LanguageUiModel -> oldItem.language == newItem.language })
) {

    lateinit var context: Context

    // The cast always holds here, because onCreateViewHolder returns LanguageViewHolder or throws.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LanguageViewHolder).onBind(currentList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_language_item, parent, false)
        // Binds the item's child views and reports the first one that is missing
        var missingId = R.id.ivFlag
        // missingId is set before each lookup, so if a lookup returns null the exception below
        // names that view. Later views are not looked up once one is absent.
        val ivFlag = androidx.media2.exoplayer.external.util.b.s(R.id.ivFlag, view) as ImageView?
        if (ivFlag != null) {
            missingId = R.id.rbLanguage
            val rbLanguage = androidx.media2.exoplayer.external.util.b.s(R.id.rbLanguage, view) as RadioButton?
            if (rbLanguage != null) {
                missingId = R.id.tvLanguage
                val tvLanguage = androidx.media2.exoplayer.external.util.b.s(R.id.tvLanguage, view) as TextView?
                if (tvLanguage != null) {
                    val binding = r(view as CardView, ivFlag, rbLanguage, tvLanguage)
                    // The holder's callback forwards the clicked position unchanged to
                    // languageViewModel.
                    return LanguageViewHolder(binding) { position -> languageViewModel(position) }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    // Position 2 gets type 2 and every other position gets type 1. onCreateViewHolder ignores
    // viewType, so both types get the same row layout and holder.
    override fun getItemViewType(position: Int): Int {
        return if (position == 2) {
            2
        } else {
            1
        }
    }
}
