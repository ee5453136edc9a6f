/*
 * Empty marker interface for segmentation types; it declares no methods.
 */
package ai.prinolix.background.Repositories.segmentation;

public interface Segmentation {
}
