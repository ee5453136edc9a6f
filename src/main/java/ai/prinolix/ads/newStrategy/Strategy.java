/*
 * Empty marker interface that strategy types such as DefaultStrategy implement.
 */
package ai.prinolix.ads.newStrategy;

public interface Strategy {

}
