package ai.prinolix.gsearch.utils

import com.bumptech.glide.load.HttpException
import com.bumptech.glide.load.engine.GlideException

import java.io.FileNotFoundException

import javax.net.ssl.SSLHandshakeException

object GlideUtils {

    fun isImageNotAvailable(glideException: GlideException?): Boolean {
        // A null exception counts as the image being available.
        glideException ?: return false
        // Any matching root cause is enough to report the image as unavailable.
        return glideException.rootCauses.run {

            /** any runtime failure while loading the image **/
            if (any { it is RuntimeException })
                true
            /** SSL handshake failure of the image request **/
            else if (any { it is HttpException && it.cause is SSLHandshakeException })
                true

            /** image file not found at the url **/
            else any { it is HttpException && it.cause is FileNotFoundException }
        }
    }
}
