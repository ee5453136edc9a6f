/*
 * Type the generated component is cast to before fields are injected.
 */
package ai.prinolix.background.ui.ps_feature;

public interface PsFeatureEntryPoint {
}
