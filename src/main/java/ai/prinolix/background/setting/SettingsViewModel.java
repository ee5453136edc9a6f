/*
 * A ViewModel that adds no fields or methods, so it holds no state.
 */
package ai.prinolix.background.setting;

import androidx.lifecycle.ViewModel;

public final class SettingsViewModel extends ViewModel {

}
