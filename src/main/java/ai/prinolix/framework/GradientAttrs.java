/*
 * Holds two attribute ids, presumably for a gradient's styled attributes.
 */
package ai.prinolix.framework;

public abstract class GradientAttrs {

	public static final int[] attrs = { 2130969117, 2130969907 };
}
