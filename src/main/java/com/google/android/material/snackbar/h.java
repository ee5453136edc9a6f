package com.google.android.material.snackbar;

import android.os.Bundle;

/**
 * A small holder under a shrunk name that several callers share; kind says which one it is. Kind
 * 12 is the crop tool's options (uCrop's UCrop.Options): a_4 is its bundle.
 */
public class h {
    public final int kind;
    public Object a_4;

    /** A plain holder (kind 0): a_4 is whatever the caller puts in it. */
    public h() {
        // Kind 0 leaves a_4 null.
        this(0);
    }

    public h(int kind) {
        this.kind = kind;
        // Only kind 12 gets a bundle; every other kind starts with a_4 null.
        if (kind == 12) {
            this.a_4 = new Bundle();
        }
    }

    /** The Realtime Database's server-sync listener, which shares this shrunk name: a_4 its repo. */
    public h(Object repo) {
        // Kind -1 marks this form.
        this(-1);
        this.a_4 = repo;
    }
}
