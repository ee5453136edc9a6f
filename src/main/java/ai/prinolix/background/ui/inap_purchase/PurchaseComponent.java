package ai.prinolix.background.ui.inap_purchase;

/**
 * Empty interface; declares nothing for implementers to provide.
 */
public interface PurchaseComponent {
}
