/*
 * Declares an empty interface that adds a type and no members.
 */
package ai.prinolix.custom;

public interface DataBinderMarker {
}
