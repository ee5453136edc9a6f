package com.bumptech.glide

import android.content.Context
import android.net.ConnectivityManager

/*
 * The project's network helper that the shrinker put under this package; it is not part of Glide.
 */

/**
 * Whether the device has a connected network.
 */
@Suppress("DEPRECATION")
fun P(context: Context): Boolean {
    // A missing connectivity service gives false instead of throwing. The suppression covers the
    // deprecated activeNetworkInfo.
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}
