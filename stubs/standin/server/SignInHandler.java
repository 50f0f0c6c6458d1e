package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in (not Azure AD nor a real OAuth server) for sign-in: the ADAL token endpoint at the authority
 * that LoginHandler.azure(...) hands out, and the OpenID endpoints that net.openid.appauth calls
 * (discovery, authorization, token; over HTTPS, as AppAuth allows no other). It accepts the users and
 * passwords of StandInServer.addUser and issues Bearer tokens that the other routes accept.
 * Authorization takes username and password as query or form parameters and redirects to the app's
 * redirect_uri with a code, as a sign-in page would after the user filled it in.
 */
public class SignInHandler extends Area {

    private static final int EXPIRES_IN = 3600;
    private final Map<String, String> codes = new ConcurrentHashMap<>();

    public SignInHandler(StandInServer server) {
        super(server);
        // ADAL: form fields grant_type (password or refresh_token), resource, client_id, username, password, refresh_token.
        open("POST", "/adal/{tenant}/oauth2/token", c -> {
            // Azure AD's token answer also has token_type, expires_on and an id_token; here
            // tenant, client_id and resource go unchecked and only echo back as fields.
            JsonObject tokens = tokens(c);
            tokens.addProperty("user_id", server.userOfRefreshToken(text(tokens, "refresh_token")));
            tokens.addProperty("resource", c.param("resource"));
            return tokens;
        });
        open("GET", "/openid/.well-known/openid-configuration", c -> {
            String base = StandInServer.url(true) + "/openid";
            JsonObject d = new JsonObject();
            d.addProperty("issuer", base);
            d.addProperty("authorization_endpoint", base + "/authorize");
            d.addProperty("token_endpoint", base + "/token");
            d.addProperty("jwks_uri", base + "/keys");
            d.add("response_types_supported", list("code"));
            d.add("subject_types_supported", list("public"));
            d.add("id_token_signing_alg_values_supported", list("RS256"));
            return d;
        });
        open("GET", "/openid/authorize", this::authorize);
        open("POST", "/openid/authorize", this::authorize);
        open("POST", "/openid/token", c -> {
            // No id_token is issued even though discovery names RS256, and /keys is empty. Unlike
            // a real OpenID provider, this stub does not check client_id, redirect_uri or a PKCE
            // code_verifier against the code.
            JsonObject tokens = tokens(c);
            tokens.addProperty("token_type", "Bearer");
            return tokens;
        });
        open("GET", "/openid/keys", c -> "{\"keys\":[]}");
    }

    private Object authorize(Call c) throws Exception {
        String redirect = c.param("redirect_uri");
        if (redirect == null) throw new Fail(400, 400, "redirect_uri is required");
        JsonObject user = server.checkPassword(c.param("username"), c.param("password"));
        String query;
        if (user == null) {
            query = "error=access_denied&error_description=" + URLEncoder.encode("Wrong username or password", "UTF-8");
        } else {
            String code = UUID.randomUUID().toString();
            codes.put(code, text(user, "username"));
            query = "code=" + code;
        }
        if (c.param("state") != null) query += "&state=" + URLEncoder.encode(c.param("state"), "UTF-8");
        c.status(302).header("Location", redirect + (redirect.contains("?") ? "&" : "?") + query);
        return null;
    }

    /** Checks the grant and answers new access and refresh tokens for its user. */
    private JsonObject tokens(Call c) {
        String grant = c.param("grant_type");
        String username;
        if ("refresh_token".equals(grant)) {
            username = server.userOfRefreshToken(c.param("refresh_token"));
        } else if ("authorization_code".equals(grant)) {
            username = c.param("code") == null ? null : codes.remove(c.param("code"));
        } else {
            JsonObject user = server.checkPassword(c.param("username"), c.param("password"));
            username = user == null ? null : text(user, "username");
        }
        if (username == null) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "Wrong username, password, code or refresh token");
            throw new Fail(400, error);
        }
        JsonObject tokens = new JsonObject();
        tokens.addProperty("access_token", server.issueToken(username));
        tokens.addProperty("refresh_token", server.issueRefreshToken(username));
        // Unlike a real server's, these tokens do not lapse after expires_in; only expireSessions
        // or reset ends them.
        tokens.addProperty("expires_in", EXPIRES_IN);
        return tokens;
    }

    private static JsonArray list(String value) {
        JsonArray array = new JsonArray();
        array.add(value);
        return array;
    }
}
