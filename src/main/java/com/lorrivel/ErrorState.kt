package com.lorrivel

/**
 * Carries the failure that stopped applyConfig, so collectors of configFlow can read it.
 */
data class ErrorState(val throwable: Throwable) : ResultState {
    override fun toString(): String = "Error(throwable=$throwable)"
}
