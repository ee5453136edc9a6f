// Stand-in for Singular SDK (com.singular:singular_sdk): SingularConfig, holds the API key and secret given to Singular.init.
package com.singular.sdk;

public class SingularConfig {
    private final String apiKey;
    private final String secret;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getSecret() {
        return secret;
    }
}
