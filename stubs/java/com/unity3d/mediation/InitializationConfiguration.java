// Stand-in for Unity Mediation SDK internals that the first commit's copies call: only those members.
package com.unity3d.mediation;

import java.util.HashMap;

/** The SDK's start-up settings: game id, listener and options. */
public class InitializationConfiguration {
    public final String gameId;
    public final IInitializationListener listener;
    public final HashMap options;

    public InitializationConfiguration(InitializationConfigurationBuilder builder) {
        this.gameId = builder.gameId;
        this.listener = builder.listener;
        this.options = builder.options;
    }

    public interface InitializationConfigurationGameId {
        Build setGameId(String gameId);
    }

    public interface Build {
        InitializationConfiguration build();

        Build setInitializationListener(IInitializationListener listener);

        Build setOption(String key, String value);
    }
}
