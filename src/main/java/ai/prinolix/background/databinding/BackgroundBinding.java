package ai.prinolix.background.databinding;

import ai.prinolix.cipher.CipherConfig;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by several small layouts: a root and two child views, with kind naming the
 * layout (1 the background list fragment, 2 an icon-and-text card, 3 a stroke colour swatch,
 * 4 a sticker tile). Each layout reads the two children under its own names.
 */
public final class BackgroundBinding implements ViewBinding {
    public final int kind;
    @NonNull
    public final View rootView;
    public final View primaryView;
    public final View secondaryView;

    /** Kind 1: the category strip and the image strip. */
    public final RecyclerView categoriesRecyclerView;
    public final RecyclerView imagesRecyclerView;

    /** Kind 3: the colour image inside its container. */
    public final View image;
    public final View container;

    /**
     * Every field is filled whatever the kind. The RecyclerView aliases are null whenever the
     * matching child is not a RecyclerView.
     */
    public BackgroundBinding(int kind, @NonNull View rootView, View primaryView, View secondaryView) {
        this.kind = kind;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.categoriesRecyclerView = primaryView instanceof RecyclerView ? (RecyclerView) primaryView : null;
        this.imagesRecyclerView = secondaryView instanceof RecyclerView ? (RecyclerView) secondaryView : null;
        // image and container are the same objects as primaryView and secondaryView, not separate
        // lookups.
        this.image = primaryView;
        this.container = secondaryView;
    }

    /**
     * This does the same as the main constructor with the arguments in another order. kind comes
     * last here.
     */
    public BackgroundBinding(View primaryView, View secondaryView, @NonNull View rootView, int kind) {
        this(kind, rootView, primaryView, secondaryView);
    }

    /** Cipher role: the configuration that Remote Config gave the cipher. */
    public CipherConfig cipherConfig;

    public BackgroundBinding(CipherConfig cipherConfig) {
        // Kind 0 with no views marks the cipher role. Every view field is left null.
        this(0, null, null, null);
        // This is set after the delegated constructor runs, and it is the only field that is not
        // final.
        this.cipherConfig = cipherConfig;
    }

    /**
     * Cipher role: the hidden strings' texts are not in the sources (every caller passes an empty
     * text), so nothing is decoded and the result is empty.
     */
    public String decrypt(String cipherText) {
        return "";
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
