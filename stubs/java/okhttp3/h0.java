// Stand-in for a shrunk OkHttp internal (com.squareup.okhttp3) that the copied Unity Mediation code calls; it keeps what it is given and sends nothing.
package okhttp3;

import java.util.concurrent.TimeUnit;

/** The shrunk client builder: f whether to retry on connection failure, b(timeout) its timeout. */
public class h0 {
    public boolean f;
    public long timeoutMillis;

    public h0 b(long timeout, TimeUnit unit) {
        timeoutMillis = unit.toMillis(timeout);
        return this;
    }
}
