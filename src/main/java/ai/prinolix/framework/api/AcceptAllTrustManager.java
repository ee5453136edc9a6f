package ai.prinolix.framework.api;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Trust manager for the inference client that accepts every client and server certificate chain
 * and names no accepted issuers.
 */
public final class AcceptAllTrustManager implements X509TrustManager {

	@Override
	public final void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public final void checkServerTrusted(X509Certificate[] chain, String authType) {
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers() {
		// An empty array, not null, since X509TrustManager callers expect an array.
		return new X509Certificate[0];
	}
}
