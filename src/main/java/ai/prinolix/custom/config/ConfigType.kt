package ai.prinolix.custom.config

/** The kind of picker a configuration opens; the device gallery is the only kind. */
enum class ConfigType {
    /**
     * This is the only constant. Adding another breaks every exhaustive when over this type until
     * it gains a branch.
     */
    Gallery
}
