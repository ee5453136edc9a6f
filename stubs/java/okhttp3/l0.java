// Stand-in for a shrunk OkHttp internal (com.squareup.okhttp3) that the copied Unity Mediation code calls; it keeps what it is given and sends nothing.
package okhttp3;

/** The shrunk request: its url, method and body. */
public class l0 {
    public final String url;
    public final String method;
    public final n0 body;

    public l0(String url, String method, n0 body) {
        this.url = url;
        this.method = method;
        this.body = body;
    }
}
