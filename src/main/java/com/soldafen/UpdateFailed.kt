package com.soldafen

/**
 * UpdateStatus for when any error occurs during the app update.
 *
 * @param error Message describing the failure.
 */
data class UpdateFailed(val error: String) : UpdateStatus {

    /**
     * Shortened form keeps log output compact while still showing the failure message.
     */
    override fun toString(): String = "Failed(error=$error)"
}
