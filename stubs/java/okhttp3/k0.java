// Stand-in for a shrunk OkHttp internal (com.squareup.okhttp3) that the copied Unity Mediation code calls; it keeps what it is given and sends nothing.
package okhttp3;

/** The shrunk request builder: g(url), d(method, body), a() builds. */
public class k0 {
    private String url = "";
    private String method = "GET";
    private n0 body;

    public k0 g(String url) {
        // Only a null or empty URL is refused here; OkHttp refuses any URL that is not HTTP or
        // HTTPS.
        if (url == null || url.isEmpty()) {
            throw new IllegalArgumentException("url is empty");
        }
        this.url = url;
        return this;
    }

    public k0 d(String method, n0 body) {
        this.method = method;
        this.body = body;
        return this;
    }

    public l0 a() {
        return new l0(url, method, body);
    }
}
