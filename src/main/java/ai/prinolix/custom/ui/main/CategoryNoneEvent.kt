package ai.prinolix.custom.ui.main

/**
 * Has no fields, so the one shared INSTANCE serves every use.
 */
object CategoryNoneEvent : CustomUiEvent()
