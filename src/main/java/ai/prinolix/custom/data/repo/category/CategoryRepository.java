/*
 * Declares an interface with no methods, so implementers need supply nothing.
 */
package ai.prinolix.custom.data.repo.category;

public interface CategoryRepository {
}
