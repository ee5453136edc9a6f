package ai.prinolix.photoeditor.glengine.resource;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.m;

public abstract class GlResource {
    public final Context context;
    public final int resourceId;

    public GlResource(Context context, int resourceId) {
        this.context = context;
        this.resourceId = resourceId;
    }

    public static Bitmap getBitmap(GlResource glResource) {
        int resourceId = glResource.resourceId;
        if (!(glResource instanceof ImageResource)) {
            // Only ImageResource carries a bitmap; any other subclass throws here.
            throw new m(0);
        }
        return ((ImageResource) glResource).bitmap;
    }
}
