package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The crop tool's request builder (uCrop's UCrop) under its shrunk name: b is the crop intent and
 * c_3 its options bundle, which starts with the source and destination images.
 */
public class q8 {
    public Object b;
    public Object c_3;

    public q8(Uri source, Uri destination) {
        Intent intent = new Intent();
        Bundle options = new Bundle();
        // Both Uris go into the options bundle, not the intent; b starts as an empty intent.
        options.putParcelable("ai.prinolix.background.InputUri", source);
        options.putParcelable("ai.prinolix.background.OutputUri", destination);
        this.b = intent;
        this.c_3 = options;
    }

    /**
     * The Realtime Database websocket's error callback, which shares this shrunk name; the
     * database stand-in runs no server, so the error is only dropped.
     */
    public void m(Exception error) {
    }
}
