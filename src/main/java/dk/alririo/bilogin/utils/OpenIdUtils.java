/*
 * Thin wrappers that route every read, write and clear of the OpenID AuthState through the login
 * preferences singleton, so callers never deal with the preferences directly for it.
 */
package dk.alririo.bilogin.utils;

import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;

import net.openid.appauth.AuthState;

/**
 * Keeps the OpenID AuthState in the login preferences.
 */
public class OpenIdUtils {

    private OpenIdUtils() {
        throw new IllegalStateException("Utility class");
    }

    public static AuthState getLocalAuthState() {
        return BILoginUserPreferences.getInstance().getOpenIdAuthState();
    }

    public static void saveLocalAuthState(AuthState authState) {
        BILoginUserPreferences.getInstance().setOpenIdAuthState(authState);
    }

    public static void clearLocalAuthState() {
        BILoginUserPreferences.getInstance().clearOpenIdAuthState();
    }
}
