/*
 * Exposes one shared GalleryFactoriesCompanion instance through the static Companion field,
 * created when the class loads.
 */
package ai.prinolix.gallery.factories;

import org.jetbrains.annotations.NotNull;

public final class GalleryFactories {

    // Companion Object
    @NotNull
    public static final GalleryFactoriesCompanion Companion = new GalleryFactoriesCompanion();
}
