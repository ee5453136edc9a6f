package com.tapjoy.internal;

import ai.prinolix.photoeditor.glengine.models.Dimensions;
import ai.prinolix.photoeditor.glengine.resource.GlResource;
import ai.prinolix.photoeditor.glengine.resource.GlResourceKt;

import kotlin.jvm.internal.p;

/**
 * App helpers of the photo editor's render engine.
 */
public final class p3 {

    private p3() {
    }

    /**
     * The size of the resource's bitmap.
     */
    public static Dimensions h(GlResource resource) {
        return p.p(GlResourceKt.getBitmap(resource));
    }
}
