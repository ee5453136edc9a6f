/*
 * Fluent builder that collects a game id, an initialization listener and string options. Each
 * setter returns this, and build hands the builder itself to the InitializationConfiguration
 * constructor.
 */
package com.unity3d.mediation;

import java.util.HashMap;

public final class InitializationConfigurationBuilder implements InitializationConfiguration.InitializationConfigurationGameId, InitializationConfiguration.Build {

    public String gameId;
    public IInitializationListener listener;
    public HashMap options;

    @Override
    public final InitializationConfiguration build() {
        return new InitializationConfiguration(this);
    }

    @Override
    public final InitializationConfiguration.Build setInitializationListener(IInitializationListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public final InitializationConfiguration.Build setOption(String key, String value) {
        // The options map is created on the first setOption, so it stays null when no option is
        // set. A repeated key replaces the earlier value.
        if (this.options == null) this.options = new HashMap();
        this.options.put(key, value);
        return this;
    }

    @Override
    public final InitializationConfiguration.Build setGameId(String gameId) {
        this.gameId = gameId;
        return this;
    }
}
