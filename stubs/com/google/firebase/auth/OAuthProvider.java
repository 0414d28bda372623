// Stand-in for Firebase Authentication's com.google.firebase.auth.OAuthProvider: holds the provider
// id and its custom parameters.
package com.google.firebase.auth;

import java.util.HashMap;
import java.util.Map;

public class OAuthProvider {

    private final String providerId;
    /**
     * Kept but read by nothing here, whereas Firebase passes these custom parameters on to the
     * provider's sign-in page.
     */
    private final Map<String, String> customParameters;

    private OAuthProvider(String providerId, Map<String, String> customParameters) {
        this.providerId = providerId;
        this.customParameters = customParameters;
    }

    public String getProviderId() {
        return providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private final Map<String, String> customParameters = new HashMap<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder addCustomParameter(String paramKey, String paramValue) {
            customParameters.put(paramKey, paramValue);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, new HashMap<>(customParameters));
        }
    }
}
