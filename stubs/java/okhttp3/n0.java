// Stand-in for a shrunk OkHttp internal (com.squareup.okhttp3) that the copied Unity Mediation code calls; it keeps what it is given and sends nothing.
package okhttp3;

/** The shrunk request body: its bytes and media type. */
public class n0 {
    public final byte[] bytes;
    public final d0 mediaType;

    public n0(byte[] bytes, d0 mediaType) {
        this.bytes = bytes;
        this.mediaType = mediaType;
    }
}
