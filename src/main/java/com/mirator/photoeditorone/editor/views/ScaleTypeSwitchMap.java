/*
 * Gives each ImageView.ScaleType a fixed case number from 1 to 7 for use in switch statements. Any
 * type not listed here, or missing on the platform, keeps 0.
 */
package com.mirator.photoeditorone.editor.views;

import android.widget.ImageView;

public abstract class ScaleTypeSwitchMap {
    public static final int[] $SwitchMap$android$widget$ImageView$ScaleType;

    static {
        // Sized from values().length so that every ordinal, including ones not listed, is a valid
        // index.
        int[] map = new int[ImageView.ScaleType.values().length];
        try {
            // Each entry has its own catch, so a missing constant leaves only that slot at 0 and
            // class initialization does not fail.
            map[ImageView.ScaleType.CENTER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ImageView.ScaleType.CENTER_CROP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ImageView.ScaleType.CENTER_INSIDE.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ImageView.ScaleType.FIT_CENTER.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ImageView.ScaleType.FIT_START.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ImageView.ScaleType.FIT_END.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[ImageView.ScaleType.FIT_XY.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$android$widget$ImageView$ScaleType = map;
    }
}
