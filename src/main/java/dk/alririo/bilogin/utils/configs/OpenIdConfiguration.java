/*
 * An immutable set of values for an OpenID login: every field is final and set once in the
 * constructor. The lists and maps are stored as given, so any change the caller makes to them
 * afterwards shows through the getters. Nothing here checks for null in any argument.
 */
package dk.alririo.bilogin.utils.configs;

import android.net.Uri;

import java.util.List;
import java.util.Map;

/**
 * Settings of an OpenID provider that the app's OpenID login handler supplies.
 */
public class OpenIdConfiguration {

    private final String clientId;
    private final Uri discoveryUri;
    private final Uri redirectUri;
    private final List<String> scopes;
    /**
     * May be any string the caller gives, including null; nothing here validates it.
     */
    private final String loginHint;
    /**
     * Extra parameters for the authorization request, kept apart from those for the token request.
     */
    private final Map<String, String> authorizationOptionalParameters;
    private final Map<String, String> tokenOptionalParameters;

    public OpenIdConfiguration(String clientId, Uri discoveryUri, Uri redirectUri, List<String> scopes, String loginHint,
                               Map<String, String> authorizationOptionalParameters, Map<String, String> tokenOptionalParameters) {
        this.clientId = clientId;
        this.discoveryUri = discoveryUri;
        this.redirectUri = redirectUri;
        this.scopes = scopes;
        this.loginHint = loginHint;
        this.authorizationOptionalParameters = authorizationOptionalParameters;
        this.tokenOptionalParameters = tokenOptionalParameters;
    }

    public String getClientId() {
        return clientId;
    }

    public Uri getDiscoveryUri() {
        return discoveryUri;
    }

    public Uri getRedirectUri() {
        return redirectUri;
    }

    public List<String> getScopes() {
        return scopes;
    }

    public String getLoginHint() {
        return loginHint;
    }

    public Map<String, String> getAuthorizationOptionalParameters() {
        return authorizationOptionalParameters;
    }

    public Map<String, String> getTokenOptionalParameters() {
        return tokenOptionalParameters;
    }
}
