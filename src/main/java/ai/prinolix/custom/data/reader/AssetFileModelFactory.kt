package ai.prinolix.custom.data.reader

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.net.Uri

import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceUriLoader

/**
 * Builds the loader that resolves resource Uris to [AssetFileDescriptor]s through the integer loader.
 * [context] also gives access to the app's assets.
 * */
class AssetFileModelFactory(val context: Context) : ModelLoaderFactory<Uri, AssetFileDescriptor> {

    /**
     * Wraps whatever loader multiFactory holds for the boxed java.lang.Integer to
     * AssetFileDescriptor in a ResourceUriLoader.
     */
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Uri, AssetFileDescriptor> =
        ResourceUriLoader.newAssetFileDescriptorFactory(context).build(multiFactory)

    override fun teardown() {}

}
