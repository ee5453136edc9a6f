/*
 * Empty interface that the gallery fragment's generated component is cast to during injection.
 */
package ai.prinolix.custom.ui.gallery;

public interface GalleryCustomFragmentComponent {
}
