// Stand-in for Singular SDK internals that the first commit's copies call: only those members.
package com.singular.sdk.internal;

import java.io.IOException;
import java.util.Iterator;
import org.json.JSONException;
import org.json.JSONObject;

/** One API request: its name, its parameters and when it was made. */
public abstract class ApiRequest extends NonNullParamMap {
    private final String apiName;
    private final long timestamp;

    public ApiRequest(String apiName, long timestamp) {
        this.apiName = apiName;
        this.timestamp = timestamp;
    }

    public abstract String getPath();

    public abstract EventListener createJob();

    public String getApiName() {
        return apiName;
    }

    public boolean isSendable() {
        return !isEmpty();
    }

    /** An ad-revenue event. */
    public boolean isAdmonEvent() {
        Object name = get("n");
        return "__ADMON_USER_LEVEL_REVENUE__".equals(name);
    }

    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("__TYPE__", apiName);
            json.put("__TIMESTAMP__", timestamp);
            json.put("params", new JSONObject(this));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    public static ApiRequest parse(String json) throws IOException {
        try {
            JSONObject object = new JSONObject(json);
            final String path = "/" + object.getString("__TYPE__").toLowerCase(java.util.Locale.ROOT);
            ApiRequest request = new ApiRequest(object.getString("__TYPE__"), object.getLong("__TIMESTAMP__")) {
                @Override
                public String getPath() {
                    return path;
                }

                @Override
                public EventListener createJob() {
                    return new EventListener(this, 6);
                }
            };
            JSONObject params = object.optJSONObject("params");
            if (params != null) {
                for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    request.put(key, params.getString(key));
                }
            }
            return request;
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
