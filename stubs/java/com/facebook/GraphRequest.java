// Stand-in for Facebook SDK internals that the first commit's copies call: only those members.
package com.facebook;

import org.json.JSONObject;

/** A Graph API request: path, parameters and callback; nothing here sends it. */
public class GraphRequest {
    public final AccessToken accessToken;
    public final String graphPath;
    public final JSONObject graphObject;
    public final Callback callback;

    public GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    public interface Callback {
    }
}
