/*
 * Remote configuration mapped from JSON with Gson. Any failure inside fromJson2 is logged and
 * replaced by a default instance. Equality and hashing go through key alone, and since every
 * EqualityKey equals every other, all RemoteConfig objects compare equal and hash alike.
 */
package com.singular.sdk.internal;

import com.google.gson.Gson;

import java.util.Objects;

import org.json.JSONObject;

public final class RemoteConfig {
    public static final com.google.firebase.appcheck.internal.util.a logger =
            new com.google.firebase.appcheck.internal.util.a(RemoteConfig.class.getSimpleName());
    public final EqualityKey key = new EqualityKey();

    public static RemoteConfig fromJson2(JSONObject json) {

        try {
            return new Gson().fromJson(json.toString(), RemoteConfig.class);
        } catch (Throwable th) {
            logger.c(Util.describe(th));
        }
        return new RemoteConfig();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || RemoteConfig.class != o.getClass()) {
            return false;
        }
        RemoteConfig other = (RemoteConfig) o;
        return this.key.equals(other.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.key);
    }

}
