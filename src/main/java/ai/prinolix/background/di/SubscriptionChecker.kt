package ai.prinolix.background.di

import ai.prinolix.background.utilities.ImageSaver
import android.content.Context

// Supplies the subscription purchase state for the given context when invoked
class SubscriptionChecker(
    val context: Context
) : () -> Any? {
    /**
     * The result is untyped and may be null, so callers must cast and null-check it.
     */
    override fun invoke(): Any? = ImageSaver.isSubscribed(context)
}
