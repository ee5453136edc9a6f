/*
 * Bundles an origin label, defaulting to "edit screen", with a CustomSource value.
 */
package ai.prinolix.background.models

import ai.prinolix.custom.custom_stock.CustomSource

data class CustomDialogArgs (
    val origin: String = "edit screen",
    val customSource: CustomSource
)
