/*
 * Empty interface that the Google gallery fragment's generated component is cast to.
 */
package ai.prinolix.custom.ui.google;

public interface GoogleGalleryComponent {
}
