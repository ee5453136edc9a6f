/*
 * Declares no methods, so it acts only as a marker type.
 */
package ai.prinolix.background.shadow;

public  interface ShadowListener {

}
