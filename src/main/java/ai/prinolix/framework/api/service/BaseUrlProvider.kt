package ai.prinolix.framework.api.service

object BaseUrlProvider : () -> String {
    override fun invoke(): String {
        return "https://inference.example/"
    }
}
