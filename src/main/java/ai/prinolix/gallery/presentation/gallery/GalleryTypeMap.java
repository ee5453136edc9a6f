/*
 * Builds, once at class load, a table from GalleryItemType ordinal to the case number a switch
 * uses: ordinal 1 gives 1, ordinal 2 gives 2, and ordinal 0 gives 3.
 */
package ai.prinolix.gallery.presentation.gallery;

import ai.prinolix.gallery.presentation.gallery.adapters.AdapterCompanion;
import ai.prinolix.gallery.presentation.gallery.adapters.GalleryItemType;

// Switch table mapping item type ordinals to branch indices.
public abstract class GalleryTypeMap {

    public static final int[] $SwitchMap$ai$vyro$gallery$presentation$gallery$adapters$GalleryItemType;

    static {
        // Sized from values().length so every constant has a slot; any slot not set below keeps 0.
        int[] ordinals = new int[GalleryItemType.values().length];
        try {
            AdapterCompanion companion = GalleryItemType.Companion;
            ordinals[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            AdapterCompanion companion = GalleryItemType.Companion;
            ordinals[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            AdapterCompanion companion = GalleryItemType.Companion;
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ai$vyro$gallery$presentation$gallery$adapters$GalleryItemType = ordinals;
    }
}
