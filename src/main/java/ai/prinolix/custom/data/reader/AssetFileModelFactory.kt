package ai.prinolix.custom.data.reader

import android.content.Context
import android.content.res.AssetFileDescriptor

import com.bumptech.glide.load.model.b0
import com.bumptech.glide.load.model.l
import com.bumptech.glide.load.model.w
import com.bumptech.glide.load.model.x

/**
 * Builds the loader that resolves integer models to [AssetFileDescriptor]s.
 * [context] also gives access to the app's assets.
 * */
class AssetFileModelFactory(val context: Context) : x<Int, AssetFileDescriptor> {

    /**
     * Wraps whatever loader multiFactory holds for Int to AssetFileDescriptor. javaObjectType asks
     * for the boxed java.lang.Integer class, which is what boxed Int models are.
     */
    override fun v(multiFactory: b0): w<Int, AssetFileDescriptor> =
        l(context, multiFactory.b(Int::class.javaObjectType, AssetFileDescriptor::class.java))

}
