/*
 * Failed-load outcome carrying the AdMob LoadAdError, printed as Error(error=...).
 */
package ai.prinolix.ads.newStrategy

import com.google.android.gms.ads.LoadAdError

data class LoadErrorResult(
    val error: LoadAdError
) : AdLoadResult {
    override fun toString() = "Error(error=$error)"
}
