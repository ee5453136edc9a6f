// Stand-in for a shrunk library internal that a merged class of the app calls in one of its library roles.
package com.bumptech.glide.load.model.stream;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;

/**
 * The shrunk name of Glide's QMediaStoreUriLoader, as the Glide factory role of
 * ai.prinolix.framework.api.ConnectivityMonitor builds it; the library's own constructor is
 * package-private, so this one hands every call to a loader built here.
 */
public final class d<DataT> implements ModelLoader<Uri, DataT> {

    private final QMediaStoreUriLoader<DataT> loader;

    public d(Context context, ModelLoader<File, DataT> fileDelegate, ModelLoader<Uri, DataT> uriDelegate,
             Class<DataT> dataClass) {
        loader = new QMediaStoreUriLoader<>(context, fileDelegate, uriDelegate, dataClass);
    }

    @Override
    public LoadData<DataT> buildLoadData(Uri uri, int width, int height, Options options) {
        return loader.buildLoadData(uri, width, height, options);
    }

    @Override
    public boolean handles(Uri uri) {
        return loader.handles(uri);
    }
}
