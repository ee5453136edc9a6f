package ai.prinolix.background.setting;

import androidx.lifecycle.y1;

/**
 * View model with no state of its own.
 */
public final class SettingsViewModel extends y1 {

}
