package androidx.media2.exoplayer.external.source.chunk

import com.AppSingletonHolder
import com.ServiceProviderSwitch
import dagger.internal.DoubleCheck
import javax.inject.Provider

/** The singleton component's scoped provider: one ServiceProviderSwitch id, built once. */
object c {
    /**
     * DoubleCheck builds the value on the first get and returns that same instance afterwards.
     */
    @JvmStatic
    fun <T> n(holder: AppSingletonHolder, id: Int): Provider<T> = DoubleCheck.provider(ServiceProviderSwitch<T>(holder, id))
}
