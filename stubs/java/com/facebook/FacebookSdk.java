// Stand-in for Facebook SDK internals that the first commit's copies call: only those members.
package com.facebook;

import org.json.JSONObject;

/** The SDK's feature switches (a, b, c, e, g take a feature check's result) and its POST request factory. */
public final class FacebookSdk {
    private static final java.util.Map<String, Boolean> features = new java.util.HashMap<>();

    private FacebookSdk() {
    }

    public static GraphRequest i(AccessToken accessToken, String path, JSONObject parameters, GraphRequest.Callback callback) {
        return new GraphRequest(accessToken, path, parameters, callback);
    }

    public static void a(boolean enabled) {
        features.put("a", enabled);
    }

    public static void b(boolean enabled) {
        features.put("b", enabled);
    }

    public static void c(boolean enabled) {
        features.put("c", enabled);
    }

    public static void e(boolean enabled) {
        features.put("e", enabled);
    }

    public static void g(boolean enabled) {
        features.put("g", enabled);
    }

    public interface GraphRequestCreator {
        GraphRequest createPostRequest(AccessToken accessToken, String path, JSONObject parameters, GraphRequest.Callback callback);
    }
}
