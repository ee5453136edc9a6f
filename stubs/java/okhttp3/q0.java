// Stand-in for a shrunk library internal that the copied Unity Mediation code calls: OkHttp's Response.
package okhttp3;

/**
 * The shrunk HTTP response: h() tells whether it succeeded, d is its status code and c its
 * message.
 */
public class q0 {
    public int d;
    public String c = "";

    public boolean h() {
        return d >= 200 && d < 300;
    }
}
