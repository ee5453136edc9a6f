/*
 * Rejects a null hostname and otherwise returns whatever the platform's default HTTPS hostname
 * verifier decides for that hostname and session.
 */
package ai.prinolix.framework.api;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {

	@Override
	public final boolean verify(String hostname, SSLSession session) {
		return hostname != null && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}
}
