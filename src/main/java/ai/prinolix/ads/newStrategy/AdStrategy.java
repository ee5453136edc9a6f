package ai.prinolix.ads.newStrategy;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subclasses supply only a name; callback is a public field anyone may replace.
 */
public abstract class AdStrategy implements Function1<Function1<AdLoadResult, Unit>, Unit> {
    public Function1 callback;
    // Abstract property to be overridden by subclasses
    public abstract String getStrategyName();
}
