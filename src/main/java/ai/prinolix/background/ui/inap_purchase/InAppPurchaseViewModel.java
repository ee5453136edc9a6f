package ai.prinolix.background.ui.inap_purchase;

import androidx.lifecycle.y1;

/**
 * Adds no state or behaviour beyond what its superclass provides.
 */
public final class InAppPurchaseViewModel extends y1 {
}
