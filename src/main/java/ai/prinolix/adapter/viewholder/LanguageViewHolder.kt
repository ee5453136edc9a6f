/*
 * Holds and fills one language row. It shows whether the language is selected, its name with only
 * the first letter capitalised, and its flag loaded with Glide. A single click listener, set once
 * when the holder is created, reports the row's position to the callback passed in.
 */
package ai.prinolix.adapter.viewholder

import ai.prinolix.language.ui.models.LanguageCode
import ai.prinolix.language.ui.models.LanguageUiModel
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.firebase.messaging.r

class LanguageViewHolder(
    val binding: r,
    onSelected: (Int) -> Unit,
) : RecyclerView.ViewHolder(binding.a_4 as CardView) {

    /**
     * The listener is set once per holder, not on each bind, so recycled rows keep reporting their
     * current position through ClickHandler kind 0.
     */
    init {
        (binding.a_4 as CardView).setOnClickListener(ClickHandler(0, onSelected, this))
    }

    /**
     * The enum name is lowercased before its first character is capitalised, so a name "ABC" shows
     * as "Abc".
     */
    fun onBind(model: LanguageUiModel) {
        val languageItem = model.language

        (binding.c_3 as RadioButton).isChecked = model.isSelected
        (binding.d_3 as TextView).text = languageItem.name.lowercase().replaceFirstChar { it.uppercase() }

        // Glide loads into the same ImageView it is bound to, so the request follows that view
        // when the row is recycled.
        Glide.with(binding.b_3 as ImageView).load(languageItem.flagRes()).into(binding.b_3 as ImageView)
    }
}

// Flag drawable of each language; the first language has none.
private fun LanguageCode.flagRes(): Int = when (ordinal) {
    0 -> 0
    // The flag is chosen by ordinal, so reordering LanguageCode changes which flag each language
    // shows. Any ordinal above 6 throws.
    1 -> 2131231215
    2 -> 2131231758
    3 -> 2131231793
    4 -> 2131231049
    5 -> 2131231246
    6 -> 2131231553
    else -> throw NoWhenBranchMatchedException()
}
