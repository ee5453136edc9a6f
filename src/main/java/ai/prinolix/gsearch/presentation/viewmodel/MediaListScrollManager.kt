package ai.prinolix.gsearch.presentation.viewmodel

/**
 * Receives scroll position updates from the media list.
 */
interface MediaListScrollManager {

    /** Helpful to know the place where the recycler view scrolls. **/
    fun onMediaListScrolled(firstCompletelyVisibleItemIndex: Int)
}
