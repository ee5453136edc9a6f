package com.mirator.language.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ai.prinolix.background.R;

/**
 * View binding of the language list screen (fragment_language): the list and the apply button.
 */
public final class LanguageFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvLanguages;

    @NonNull
    public final TextView applyTextView;

    private LanguageFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvLanguages,
            @NonNull TextView applyTextView) {
        this.rootView = rootView;
        this.rvLanguages = rvLanguages;
        this.applyTextView = applyTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's layout params are not generated from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LanguageFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent but false still gives the root layout params from parent; attaching is
        // done by hand below.
        View root = inflater.inflate(R.layout.fragment_language, parent, false);
        if (attachToParent) {
            // attachToParent with a null parent throws a NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LanguageFragmentBinding bind(@NonNull View rootView) {
        // id is kept up to date so the error below names the first view that was not found.
        int id = R.id.rvLanguages;
        RecyclerView rvLanguages = ViewBindings.findChildViewById(rootView, id);
        if (rvLanguages != null) {
            id = R.id.applyTextView;
            TextView applyTextView = ViewBindings.findChildViewById(rootView, id);
            if (applyTextView != null) {
                // The root must be a ConstraintLayout or this cast throws.
                return new LanguageFragmentBinding((ConstraintLayout) rootView, rvLanguages, applyTextView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing either view fails fast here, not later on first use.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
