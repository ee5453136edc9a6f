package com.mirator.photoeditorone.editor.models

/**
 * The effect item contract. All effect items should implement this contract.
 */
interface EffectItem {
    /**
     * itemId, itemName and isPremium are read-only, while the loading and selection flags are
     * mutable so the same item can be updated in place.
     */
    val itemId: Int // The item id
    val itemName: String // The item name
    var itemIsLoading: Boolean // Indicates whether or not the item is being loaded
    var isItemSelected: Boolean // Indicates whether or not the item is selected
    val isPremium: Boolean // Indicates whether or not the item is premium
}
