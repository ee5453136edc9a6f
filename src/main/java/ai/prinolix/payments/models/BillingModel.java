/*
 * Empty abstract base type; it declares no fields or methods.
 */
package ai.prinolix.payments.models;

public abstract class BillingModel {
}
