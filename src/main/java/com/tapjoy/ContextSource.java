package com.tapjoy;

import android.content.Context;
import android.view.View;

/**
 * Resolves an Android context from one of several kinds of source objects.
 */
public final class ContextSource extends com.bumptech.glide.d {

    public int kind;
    public final Object source;

    public ContextSource(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Resolves this object to a Context object.
     *
     * @return The Context that is being resolved or {@code null}
     */
    public final Context Q0() {
        int kind = this.kind;
        Object source = this.source;
        // kind selects the cast: 0 the activity itself, 1 a GlRenderer, anything else a
        // ContextHolder; a mismatched source throws ClassCastException.
        switch (kind) {
            case 0:
                return (TJWebViewActivity) source;
            case 1:
                {
                    GlRenderer renderer = (GlRenderer) source;
                    Context context = renderer.context;
                    // A renderer without its own context falls back to its view's context, or null
                    // without a view.
                    if (context == null) {
                        View view = renderer.view;
                        if (view != null) {
                            context = view.getContext();
                        } else {
                            context = null;
                        }
                    }
                    return context;
                }
            default:
                return ((ContextHolder) source).context;
        }
    }

    public ContextSource(ContextHolder holder) {
        this(holder, 2);
    }

}
