// Stand-in for Play Services internals that com.google.android.gms.phenotype.Phenotype calls: only those members.
package com.google.android.gms.common.api;

/** An API descriptor: its name, its client builder and its client key. */
public final class Api<O> {
    /** The key a client is looked up by. */
    public static final class ClientKey<C> {
    }

    private final String name;
    private final Object clientBuilder;
    private final ClientKey<?> clientKey;

    public Api(String name, Object clientBuilder, ClientKey<?> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }
}
