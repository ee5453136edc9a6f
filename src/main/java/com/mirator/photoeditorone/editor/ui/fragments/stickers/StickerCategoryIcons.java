/*
 * Maps sticker category keys to the drawable resource id of each category's icon, in one static
 * map built with Kotlin's mapOf from 25 pairs.
 */
package com.mirator.photoeditorone.editor.ui.fragments.stickers;

import ai.prinolix.background.R;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class StickerCategoryIcons{
    /**
     * Lookup is by exact, case-sensitive key, and some keys differ from their drawable names
     * ("summers" gives ic_summer, "alphabet" gives ic_alphabets). A key not listed returns null
     * from get, which throws if unboxed straight to int. The class is abstract and has no instance
     * members, so it is used only through this field.
     */
    public static final Map<String, Integer> stickerCategoryIcons = MapsKt.mapOf(
            new Pair<>("love" , R.drawable.ic_love),
            new Pair<>("aesthetic" , R.drawable.ic_aesthetic),
            new Pair<>("music" , R.drawable.ic_music),
            new Pair<>("emoji", R.drawable.ic_emoji),
            new Pair<>("memes", R.drawable.ic_memes),
            new Pair<>("social", R.drawable.ic_social),
            new Pair<>("hippie" , R.drawable.ic_hippie),
            new Pair<>("nature", R.drawable.ic_nature),
            new Pair<>("food", R.drawable.ic_food),
            new Pair<>("travel", R.drawable.ic_travel),
            new Pair<>("vintage", R.drawable.ic_vintage),
            new Pair<>("gothic", R.drawable.ic_gothic),
            new Pair<>("cute", R.drawable.ic_cute),
            new Pair<>("doodles", R.drawable.ic_doodle),
            new Pair<>("comic" , R.drawable.ic_comic),
            new Pair<>("journal", R.drawable.ic_journal),
            new Pair<>("neon", R.drawable.ic_neon),
            new Pair<>("summers", R.drawable.ic_summer),
            new Pair<>("decorative", R.drawable.ic_decorative),
            new Pair<>("alphabet", R.drawable.ic_alphabets),
            new Pair<>("words", R.drawable.ic_words),
            new Pair<>("quotes", R.drawable.ic_quote),
            new Pair<>("expressions", R.drawable.ic_expressions),
            new Pair<>("newyear", R.drawable.ic_newyear),
            new Pair<>("christmas", R.drawable.ic_christmas)

    );
}
