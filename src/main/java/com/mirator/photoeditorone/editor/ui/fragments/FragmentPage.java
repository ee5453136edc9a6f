/*
 * Pairs a fragment with its position, both fixed once by the constructor and read as public final
 * fields.
 */
package com.mirator.photoeditorone.editor.ui.fragments;

import androidx.fragment.app.Fragment;

public final class FragmentPage {

    public final int position;

    public final Fragment fragment;

    /**
     * Arguments come fragment first, then position, the reverse of the field order.
     */
    public FragmentPage(Fragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
}
