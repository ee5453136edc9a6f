package ai.prinolix.gsearch.factories

import ai.prinolix.gsearch.presentation.list.GsearchFragment
import androidx.fragment.app.Fragment

/**
 * A factory class used to create instances of [GsearchFragment].
 */
object GsearchFactory {

    /**
     * Create a new instance of [GsearchFragment] with the given [settings].
     *
     * @param settings The settings for configuring the [GsearchFragment].
     * @return A new instance of [GsearchFragment].
     */
    @JvmStatic
    fun newInstance(settings: GsearchSettings): Fragment =
        GsearchFragment().apply { arguments = settings.toBundle() }
}
