package com.tapjoy.internal;

import ai.prinolix.photoeditor.glengine.models.Dimensions;
import ai.prinolix.photoeditor.glengine.resource.GlResource;
import ai.prinolix.photoeditor.glengine.resource.GlResourceKt;

import android.graphics.Bitmap;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.p;

/**
 * App helpers of the photo editor's render engine.
 */
public final class p3 {

    /**
     * Holds static helpers only, so it is never instantiated.
     */
    private p3() {
    }

    /**
     * The size of the resource's bitmap.
     */
    public static Dimensions h(GlResource resource) {
        // The size is that of the bitmap that GlResourceKt.getBitmap returns for the resource.
        return p.p(GlResourceKt.getBitmap(resource));
    }

    /**
     * The coroutine scope of the owner's lifecycle.
     */
    public static LifecycleCoroutineScope j(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    /**
     * The bitmap scaled (filtered) to exactly the given size.
     */
    public static Bitmap m(Bitmap bitmap, Dimensions dimensions) {
        // The aspect ratio is not kept: dimensions with a different ratio stretch the image.
        // Passing true filters the pixels for a smoother result.
        return Bitmap.createScaledBitmap(bitmap, dimensions.width, dimensions.height, true);
    }

    /**
     * Shows the ad manager's loaded interstitial over the activity and runs the block once it
     * closes; with no ad loaded the block runs at once. The scope is the caller's lifecycle scope.
     */
    public static void g(ai.prinolix.ads.AdManager adManager, android.app.Activity activity,
            kotlinx.coroutines.CoroutineScope scope, kotlin.jvm.functions.Function0<kotlin.Unit> block) {
        adManager.g(activity, true, block);
    }
}
