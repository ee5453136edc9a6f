// Stand-in for shrunk SDK internals that ai.prinolix.background.BackgroundThreads.newthreads.TaskRunnable2 calls: only those members.
package com.applovin.impl.sdk.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

/** Image view helpers. */
public class l {
    /** Shows the bitmap in the view. */
    public static void f(com.applovin.impl.sdk.n sdk, Bitmap bitmap, ImageView view) {
        view.setImageBitmap(bitmap);
    }

    public static void c(String url, com.applovin.impl.sdk.n sdk, ImageView view) {
    }
}
