// Stand-in for Tapjoy SDK internals that the first commit's copies call: only those members.
package ai.prinolix.background.stroke;

/** The SDK's user-level record under the shrunk name the connect call reads. */
public final class LevelInfo {
    private static final LevelInfo INSTANCE = new LevelInfo();

    public int maxLevel;
    public int storedMaxLevel;
    public Object appVersion;
    public Object context;

    public static LevelInfo getInstance() {
        return INSTANCE;
    }
}
