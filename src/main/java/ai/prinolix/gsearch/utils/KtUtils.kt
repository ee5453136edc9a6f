package ai.prinolix.gsearch.utils

/**
 * Allows you to lock the "when" statement when the "when" statement used as an expression.
 */
val Any.exhaustive: Unit
    get() = Unit
