// Stand-in for Firebase Auth's OAuthProvider (sign in with a federated provider such as "apple.com"), which no
// registry serves; written from this app's callers. The provider's own sign-in page can't be had here: the
// account that page would return is set up beforehand with addAccountForTesting, as a user would have it there.
package com.google.firebase.auth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OAuthProvider {
    static final class ProviderAccount {
        final String sub;
        final String email;
        final String displayName;

        ProviderAccount(String sub, String email, String displayName) {
            this.sub = sub;
            this.email = email;
            this.displayName = displayName;
        }
    }

    /**
     * One answer per provider id for the whole process, so each sign-in with a provider returns
     * the same account until replaced.
     */
    private static final Map<String, ProviderAccount> ACCOUNTS = new HashMap<>();

    final String providerId;
    /**
     * Kept but never read here; Firebase sends the scopes to the provider's sign-in page.
     */
    final List<String> scopes;

    private OAuthProvider(String providerId, List<String> scopes) {
        this.providerId = providerId;
        this.scopes = scopes;
    }

    /** Test hook: the account the provider's sign-in page answers with; null forgets it (the user cancels). */
    public static synchronized void addAccountForTesting(String providerId, String sub, String email, String displayName) {
        if (sub == null) ACCOUNTS.remove(providerId);
        else ACCOUNTS.put(providerId, new ProviderAccount(sub, email, displayName));
    }

    static synchronized ProviderAccount accountFor(String providerId) {
        return ACCOUNTS.get(providerId);
    }

    public String getProviderId() {
        return providerId;
    }

    public static Builder newBuilder(String providerId) {
        return new Builder(providerId);
    }

    public static class Builder {
        private final String providerId;
        private List<String> scopes = new ArrayList<>();

        Builder(String providerId) {
            this.providerId = providerId;
        }

        public Builder setScopes(List<String> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public OAuthProvider build() {
            return new OAuthProvider(providerId, scopes);
        }
    }
}
