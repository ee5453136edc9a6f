/*
 * Declares an empty interface that has no methods or constants.
 */
package ai.prinolix.background.stroke;

public interface StrokeHost {
}
