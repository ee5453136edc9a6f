package ai.prinolix.custom.data.repo.category

/**
 * Base url that the category folder and asset paths are appended to.
 **/
object CategoryBaseUrl : Function0<String> {
    /**
     * Ends with a slash, so the folder appended after it should not start with one.
     */
    override fun invoke() =
        "https://files.example/app-files/android/features/custom/"
}
