package ai.prinolix.framework.api.service

/**
 * Used as a lazy initializer; the default applies only when the property is unset.
 */
object BaseUrlProvider : () -> String {
    override fun invoke(): String {
        // The one setting for the inference server's address: the system property inference.url.
        return System.getProperty("inference.url", "https://inference.example/")
    }
}
