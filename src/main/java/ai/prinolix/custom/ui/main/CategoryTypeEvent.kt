/*
 * Event carrying a submitted, non-empty search text as its query.
 */
package ai.prinolix.custom.ui.main

class CategoryTypeEvent(val query: String) : CustomUiEvent()
