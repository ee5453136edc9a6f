package ai.prinolix.custom.custom_stock

/**
 * The source the user picks a background from. Its name is the custom_source extra that
 * CustomActivity reads ("Google", "Pixabay", "Unsplash"); Gallery opens the device picker instead.
 */
enum class StockSource {
    Google,
    Pixabay,
    Unsplash,
    Gallery
}

/** The same source under the names its callers use. */
typealias CustomStock = StockSource
/**
 * These are aliases only, so all three name one type and values compare equal across them.
 */
typealias CustomSource = StockSource
typealias StockItem = StockSource
