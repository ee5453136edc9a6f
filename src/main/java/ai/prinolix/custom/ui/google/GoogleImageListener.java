/*
 * Single-method callback that receives a GoogleImage through onImageSelected.
 */
package ai.prinolix.custom.ui.google;

import ai.prinolix.custom.data.network.models.google.GoogleImage;

public interface GoogleImageListener {
    void onImageSelected(GoogleImage image);
}
