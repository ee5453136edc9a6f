// Stand-in for a shrunk OkHttp internal (com.squareup.okhttp3) that the copied Unity Mediation code calls; it keeps what it is given and sends nothing.
package okhttp3;

/** The shrunk media type; a is its text. */
public class d0 {
    public final String a;

    public d0(String a) {
        this.a = a;
    }
}
