/*
 * Maps adjustment tool icon names to drawable ids, so an icon can be found from its name string.
 */
package com.mirator.photoeditorone.editor.ui.adapters;

import ai.prinolix.background.R;

import java.util.Map;

import kotlin.Pair;

public abstract class ToolIcons {
    /**
     * mapOf returns a read-only map in the listed order. Keys match only as spelled, so
     * get("ic_grain") gives R.drawable.ic_grain while get("grain") gives null, which throws if
     * unboxed to int.
     */
    public static final Map<String, Integer> TOOL_ICONS = kotlin.collections.MapsKt.mapOf(
            new Pair("exposure_icon", R.drawable.exposure_icon),
            new Pair("contrast_icon", R.drawable.contrast_icon),
            new Pair("highlights_icon", R.drawable.highlights_icon),
            new Pair("shadows_icon", R.drawable.shadows_icon),
            new Pair("light_icon", R.drawable.light_icon),
            new Pair("saturation_icon", R.drawable.saturation_icon),
            new Pair("temprature_icon", R.drawable.temprature_icon),
            new Pair("tint_icon", R.drawable.tint_icon),
            new Pair("ic_colourfullness", R.drawable.ic_colourfullness),
            new Pair("ic_sharpen", R.drawable.ic_sharpen),
            new Pair("ic_grain", R.drawable.ic_grain),
            new Pair("ic_denoise", R.drawable.ic_denoise),
            new Pair("ic_blacks", R.drawable.ic_blacks),
            new Pair("ic_whites", R.drawable.ic_whites),
            new Pair("ic_ambiance", R.drawable.ic_ambiance),
            new Pair("ic_haze", R.drawable.ic_haze),
            new Pair("ic_vigenette", R.drawable.ic_vigenette));
}
