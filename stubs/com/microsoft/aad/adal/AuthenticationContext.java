// Stand-in for ADAL's AuthenticationContext (Azure AD sign-in is not rebuilt): tokens come from the sign-in
// stand-in server's token endpoint "<authority>/oauth2/token" (standin.server.SignInHandler). The interactive
// acquireToken asks for user name and password in a plain dialog instead of Azure's sign-in page; tokens are kept
// in the token cache, and the silent calls answer from it or renew them with the refresh token.
package com.microsoft.aad.adal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Iterator;

public class AuthenticationContext {

    private static final long EXPIRY_MARGIN_MS = 5 * 60 * 1000;

    private final String mAuthority;
    private final ITokenCacheStore mCache;

    public AuthenticationContext(Context appContext, String authority, boolean validateAuthority) {
        this(appContext, authority, validateAuthority, new DefaultTokenCacheStore(appContext));
    }

    public AuthenticationContext(Context appContext, String authority, boolean validateAuthority,
                                 ITokenCacheStore tokenCacheStore) {
        // validateAuthority is ignored; ADAL checks the authority by instance discovery when it is
        // true.
        mAuthority = authority.endsWith("/") ? authority.substring(0, authority.length() - 1) : authority;
        mCache = tokenCacheStore;
    }

    /** A cached or renewed token of the user for the resource; never asks the user. Blocks: not on the main thread. */
    public AuthenticationResult acquireTokenSilentSync(String resource, String clientId, String userId)
            throws AuthenticationException, InterruptedException {
        TokenCacheItem item = mCache.getItem(key(resource, clientId, userId));
        if (item != null && item.getExpiresOn() != null
                && item.getExpiresOn().getTime() > System.currentTimeMillis() + EXPIRY_MARGIN_MS) {
            return item.toResult();
        }
        // A refresh token of the same user and client serves every resource (multi-resource refresh token).
        String refreshToken = item != null ? item.getRefreshToken() : null;
        for (Iterator<TokenCacheItem> it = mCache.getAll(); refreshToken == null && it.hasNext(); ) {
            TokenCacheItem other = it.next();
            if (other.getUserInfo() != null && userId != null && userId.equalsIgnoreCase(other.getUserInfo().getUserId())
                    && clientId.equals(other.getClientId())) {
                refreshToken = other.getRefreshToken();
            }
        }
        if (refreshToken == null) {
            throw new AuthenticationException("No token in the cache for " + resource + ": the user must sign in");
        }
        return requestToken(resource, clientId, userId, "grant_type", "refresh_token", "refresh_token", refreshToken);
    }

    /** Answers from the cache when it can, else asks the user to sign in; the callback runs on the main thread. */
    public void acquireToken(final Activity activity, final String resource, final String clientId, String redirectUri,
                             final String loginHint, final AuthenticationCallback<AuthenticationResult> callback) {
        // redirectUri is unused, as no web page signs the user in; ADAL waits for that URI to end
        // its browser sign-in.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                AuthenticationResult result = acquireTokenSilentSync(resource, clientId, loginHint);
                main.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                main.post(() -> showSignIn(activity, resource, clientId, loginHint, callback, main));
            }
        }).start();
    }

    /** Azure's sign-in page answers through onActivityResult; the stand-in's dialog needs nothing from there. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void showSignIn(Activity activity, final String resource, final String clientId, String loginHint,
                            final AuthenticationCallback<AuthenticationResult> callback, final Handler main) {
        final EditText username = new EditText(activity);
        username.setHint("User name");
        username.setText(loginHint);
        final EditText password = new EditText(activity);
        password.setHint("Password");
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        LinearLayout fields = new LinearLayout(activity);
        fields.setOrientation(LinearLayout.VERTICAL);
        fields.addView(username);
        fields.addView(password);
        new AlertDialog.Builder(activity)
                .setTitle("Sign in")
                .setView(fields)
                .setCancelable(false)
                .setNegativeButton(android.R.string.cancel,
                        (d, w) -> callback.onError(new AuthenticationException("The user cancelled the sign-in")))
                .setPositiveButton(android.R.string.ok, (d, w) -> {
                    String user = username.getText().toString();
                    String pass = password.getText().toString();
                    new Thread(() -> {
                        try {
                            AuthenticationResult result = requestToken(resource, clientId, user,
                                    "grant_type", "password", "username", user, "password", pass);
                            main.post(() -> callback.onSuccess(result));
                        } catch (Exception e) {
                            main.post(() -> callback.onError(e));
                        }
                    }).start();
                })
                .show();
    }

    /** Posts the form to the token endpoint, caches the answer and returns it. */
    private AuthenticationResult requestToken(String resource, String clientId, String userId, String... form)
            throws AuthenticationException {
        try {
            StringBuilder body = new StringBuilder("resource=" + URLEncoder.encode(resource, "UTF-8")
                    + "&client_id=" + URLEncoder.encode(clientId, "UTF-8"));
            for (int i = 0; i < form.length; i += 2) {
                body.append('&').append(form[i]).append('=')
                        .append(URLEncoder.encode(form[i + 1] == null ? "" : form[i + 1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(mAuthority + "/oauth2/token").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            boolean ok = connection.getResponseCode() / 100 == 2;
            JSONObject json = new JSONObject(read(ok ? connection.getInputStream() : connection.getErrorStream()));
            if (!ok) {
                throw new AuthenticationException(json.optString("error_description", json.optString("error", "Sign-in failed")));
            }
            String user = json.optString("user_id", userId);
            AuthenticationResult result = new AuthenticationResult(json.optString("resource", resource),
                    json.getString("access_token"), json.optString("refresh_token", null),
                    new Date(System.currentTimeMillis() + json.optLong("expires_in", 3600) * 1000),
                    new UserInfo(user, user));
            mCache.setItem(key(result.getResource(), clientId, user), new TokenCacheItem(clientId, result));
            return result;
        } catch (AuthenticationException e) {
            throw e;
        } catch (Exception e) {
            throw new AuthenticationException("Token request to " + mAuthority + " failed: " + e);
        }
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; in != null && (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private String key(String resource, String clientId, String userId) {
        return (mAuthority + "$" + resource + "$" + clientId + "$" + userId).toLowerCase();
    }
}
