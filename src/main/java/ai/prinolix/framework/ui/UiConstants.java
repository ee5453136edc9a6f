/*
 * Final class that declares no members.
 */
package ai.prinolix.framework.ui;

public final class UiConstants {}
