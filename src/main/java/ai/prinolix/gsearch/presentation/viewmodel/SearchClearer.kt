/*
 * Declares the callback that resets the current search query.
 */
package ai.prinolix.gsearch.presentation.viewmodel

interface SearchClearer {
    fun clearSearch()
}
