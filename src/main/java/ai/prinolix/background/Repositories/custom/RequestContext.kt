package ai.prinolix.background.Repositories.custom

import android.content.Context
import com.bumptech.glide.RequestManager

/**
 * What the background editor's view model loads images with: the application context, its Glide
 * request manager and the device memory in megabytes, which bounds the decoded sizes.
 */
class RequestContext(
    val context: Context,
    val requestManager: RequestManager,
    val memoryClassMb: Int
)
