/*
 * Holds a fragment together with its position, both fixed once by the constructor, whose arguments
 * come fragment first and position second.
 */
package com.mirator.photoeditorone.editor.ui.fragments;

import androidx.fragment.app.Fragment;

public final class FragmentPageItem extends com.tapjoy.w {

    public final int position;

    public final Fragment fragment;

    public FragmentPageItem(Fragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }
}
