package ai.prinolix.background.ui.utils.config

/** The remote config holder, under the names the screens inject it by. */
typealias ConfigManager = RemoteConfigLoader

/**
 * A further name for the same type, so values pass freely between all three names.
 */
typealias RemoteConfiguration = RemoteConfigLoader
