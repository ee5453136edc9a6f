/*
 * Pairs a view binding with a LanguageFragment2 callback, both fixed at construction and publicly
 * readable.
 */
package com.mirator.language.ui;

public final class LanguageFragment {
    public final LanguageFragmentBinding binding;
    public final LanguageFragment2 callback;

    public LanguageFragment(LanguageFragmentBinding binding, LanguageFragment2 callback) {
        this.binding = binding;
        this.callback = callback;
    }
}
