// Stand-in for google-api-client-android's GoogleAccountCredential, whose OAuth token comes from Google
// Play services (GoogleAuthUtil), which can't run here. The members the app calls: a token for the
// selected account and its scopes, minted here, goes as a bearer token on every Drive request.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import java.io.IOException;
import java.util.Collection;
import java.util.UUID;

public class GoogleAccountCredential implements HttpRequestInitializer {
    final Context context;
    final String scope;
    private Account selectedAccount;
    private String token;

    public GoogleAccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        if (scopes == null || scopes.isEmpty()) throw new IllegalArgumentException("no scopes");
        return new GoogleAccountCredential(context, "oauth2: " + String.join(" ", scopes));
    }

    public final GoogleAccountCredential setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
        token = null;
        return this;
    }

    public final Account getSelectedAccount() {
        return selectedAccount;
    }

    public String getToken() throws IOException {
        if (selectedAccount == null) throw new IOException("No account selected for " + scope);
        // A random UUID here; the library fetches a real token from GoogleAuthUtil and can throw
        // GoogleAuthException.
        if (token == null) token = UUID.randomUUID().toString();
        return token;
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        // Only the header here; the library also clears the token and retries on a 401.
        request.getHeaders().setAuthorization("Bearer " + getToken());
    }
}
