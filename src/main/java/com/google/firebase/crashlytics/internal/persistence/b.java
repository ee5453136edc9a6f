package com.google.firebase.crashlytics.internal.persistence;

import android.view.View;

/**
 * The project's help-video row binding, under the name that the shrinker gave it; it is not part
 * of Crashlytics. It holds the row's views: c the description, d_3 the download progress, f the
 * title and g_3 the video player.
 */
public final class b {
    /**
     * These fields are final and set only in the constructors.
     */
    public final View root;
    public final Object c;
    public final Object d_3;
    public final Object f;
    public final Object g_3;
    /** The category row (item_categories_layout, kind 2) keeps its name label here. */
    public final Object e_3;
    /** Crashlytics' report folders under the same shrunk name: e, f and g (with the f above). */
    public Object e;
    public Object g;

    public b(View root, Object description, Object progress, Object title, Object player) {
        this.root = root;
        this.c = description;
        this.d_3 = progress;
        this.f = title;
        this.g_3 = player;
        // This form has no wrapper, so e_3 stays null.
        this.e_3 = null;
    }

    /**
     * The photo editor's effect header row (item_header, kind 3): d_3 the nested item list, f the
     * underline and g_3 the title; c keeps the card.
     */
    public b(View root, Object card, Object list, Object wrapper, Object underline, Object title, int kind) {
        this.root = root;
        this.c = card;
        this.d_3 = list;
        this.f = underline;
        this.g_3 = title;
        // kind is not stored. The wrapper goes into e_3, which the other constructor leaves null.
        this.e_3 = wrapper;
    }

    /** Crashlytics' file list helper under the same shrunk name: the files, or none for null. */
    public static java.util.List<java.io.File> w(java.io.File[] files) {
        // Both results are fixed-size: asList is backed by files and emptyList is immutable, so
        // callers can't add to either.
        return files == null ? java.util.Collections.emptyList() : java.util.Arrays.asList(files);
    }

    /** The row's root view. */
    public View p() {
        return root;
    }
}
