package com.mirator.language.ui;

import ai.prinolix.background.databinding.AdjustItemBinding;

public final class LanguageFragment {
    public final AdjustItemBinding binding;
    public final LanguageFragment2 callback;

    /**
     * Pairs an item binding with its LanguageFragment2; neither argument is null-checked.
     */
    public LanguageFragment(AdjustItemBinding binding, LanguageFragment2 callback) {
        this.binding = binding;
        this.callback = callback;
    }
}
