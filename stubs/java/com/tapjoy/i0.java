// Stand-in for shrunk SDK internals that com.google.firebase.perf.logging.b (a merged class of the app) implements or calls: only those members.
package com.tapjoy;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

/** URL helpers. */
public final class i0 {
    /** The map as a form body, key=value pairs joined by &amp;, encoded unless [raw]. */
    public static String c(Map<?, ?> params, boolean raw) {
        StringBuilder body = new StringBuilder();
        if (params == null) {
            return "";
        }
        for (Map.Entry<?, ?> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append("&");
            }
            body.append(encode(String.valueOf(entry.getKey()), raw)).append("=").append(encode(String.valueOf(entry.getValue()), raw));
        }
        return body.toString();
    }

    private static String encode(String value, boolean raw) {
        if (raw) {
            return value;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
