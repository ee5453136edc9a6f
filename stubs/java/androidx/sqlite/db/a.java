// Stand-in for a shrunk library internal that the copied Unity Mediation code calls: the SDK's session manager.
package androidx.sqlite.db;

/**
 * The shrunk Unity Mediation session manager.
 */
public class a {
    /** The mediation session id. */
    public String a = java.util.UUID.randomUUID().toString();
}
