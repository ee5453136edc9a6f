/*
 * Empty interface with no methods, so it serves only as a shared type.
 */
package ai.prinolix.framework.ui;

public interface UiCallback {}
