/*
 * Empty strategy marker with one shared instance held in INSTANCE.
 */
package ai.prinolix.ads.newStrategy;

public final class DefaultStrategy implements Strategy{
    public static final DefaultStrategy INSTANCE = new DefaultStrategy();
}
