/*
 * Declares no methods, so it acts only as a marker type.
 */
package ai.prinolix.background.setting;

public  interface SettingsListener {

}
