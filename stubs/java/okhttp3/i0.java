// Stand-in for a shrunk OkHttp internal (com.squareup.okhttp3) that the copied Unity Mediation code calls; it keeps what it is given and sends nothing.
package okhttp3;

import com.unity3d.mediation.tracking.EventCallback;

/**
 * The shrunk HTTP client of a builder: b() is a builder with its settings, c(request) a call.
 * Its calls send nothing: executing one answers no response, and enqueuing one reports an error.
 */
public class i0 {
    public final h0 settings;

    public i0(h0 settings) {
        this.settings = settings;
    }

    public h0 b() {
        h0 builder = new h0();
        builder.f = settings.f;
        builder.timeoutMillis = settings.timeoutMillis;
        return builder;
    }

    public Call c(l0 request) {
        return new Call(request);
    }

    /** One request: e() runs it, d(callback) runs it in the background. */
    public static class Call {
        public final l0 request;

        public Call(l0 request) {
            this.request = request;
        }

        public q0 e() {
            // Gives null in this stub, unlike OkHttp, whose execute returns a response or throws
            // IOException.
            return null;
        }

        public void d(EventCallback callback) {
            callback.onError(new java.io.IOException("Requests are not sent: " + request.url));
        }
    }
}
