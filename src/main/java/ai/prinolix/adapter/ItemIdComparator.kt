package ai.prinolix.adapter

import ai.prinolix.language.ui.models.LanguageUiModel
import kotlin.jvm.internal.Lambda

/** Two language items are the same item when their languages share a code. */
class ItemIdComparator(arity: Int) : Lambda<Boolean>(arity),
    Function2<LanguageUiModel, LanguageUiModel, Boolean> {

    /**
     * Only the language codes are compared, so two items that differ in other fields still count
     * as the same item.
     */
    override fun invoke(first: LanguageUiModel, second: LanguageUiModel): Boolean =
        first.language.code == second.language.code

    companion object {
        @JvmField
        val INSTANCE = ItemIdComparator(2)
    }
}
