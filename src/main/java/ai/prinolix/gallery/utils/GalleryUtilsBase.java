package ai.prinolix.gallery.utils;

import java.util.List;

import ai.prinolix.gallery.presentation.models.AlbumGroupModel;
import kotlin.jvm.functions.Function1;

public abstract class GalleryUtilsBase {

    /**
     * Applies fn to the data of a loaded state; the loading and error states stay as they are.
     */
    public final GalleryUtilsBase map(Function1<Object, Object> fn) {
        if (this instanceof MediaBucketsLoaded) {
            return new MediaBucketsLoaded(fn.invoke(((MediaBucketsLoaded) this).getData()));
        }
        return this;
    }

    /**
     * The album list of a loaded state, or null in any other state.
     */
    @SuppressWarnings("unchecked")
    public final List<AlbumGroupModel> albums() {
        if (this instanceof MediaBucketsLoaded) {
            return (List<AlbumGroupModel>) ((MediaBucketsLoaded) this).getData();
        }
        return null;
    }
}
