package com

/** Injects the Application's fields from the singleton component. */
interface DrawContinuation {
    /**
     * Receives the Application instance whose fields the singleton component fills.
     */
    fun injectAppContextual(appContextual: AppContextual)
}
