package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static standin.server.StandInServer.BMP;

/**
 * Stand-in (not the real backend) for the BMP login and users area: login, account creation, user
 * details, password change and reset, profile image, Azure AD settings and user tags, as
 * dk.alririo.bmp.biauthentication.services (UserService, BIUserServiceResponseHandlerV15/V20) call them.
 * Users come from StandInServer.addUser or from accounts the app creates (inactive until a test sets
 * "active" true). The reset PIN that the real backend mails is kept on the user record as "pin".
 */
public class LoginHandler extends Area {

    private final Random random = new Random();
    private JsonObject azureDetails;

    public LoginHandler(StandInServer server) {
        super(server);
        open("POST", BMP + "/Login/Authenticate/{businessId}/{solutionId}", c -> {
            JsonObject body = c.json();
            JsonObject user = server.checkPassword(text(body, "username"), text(body, "password"));
            if (user == null) throw new Fail(401, 600, "Wrong username or password");
            if (user.has("active") && !user.get("active").getAsBoolean()) throw new Fail(401, 602, "Account not active");
            c.header("Set-Cookie", StandInServer.SESSION_COOKIE + "=" + server.issueToken(text(user, "username")) + "; Path=/; Max-Age=1209600");
            return details(user);
        });
        on("GET", BMP + "/User/AuthDetails", c -> details(c.account()));
        open("GET", BMP + "/AzureDetails/Get", c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("success", azureDetails != null);
            if (azureDetails == null) answer.addProperty("errorMessage", "No Azure AD settings on the stand-in server");
            else answer.add("azureDetails", azureDetails);
            return answer;
        });
        open("POST", BMP + "/User/CreateAccount/{solutionId}", c -> {
            JsonObject body = c.json();
            String username = text(body, "username");
            if (username == null || text(body, "password") == null) throw new Fail(400, 422, "Username and password are required");
            if (server.user(username) != null) throw new Fail(409, 4003, "User already exists");
            JsonObject user = copyProfile(body, server.putUser(username, text(body, "password")));
            user.addProperty("active", false);
            return details(user);
        });
        on("POST", BMP + "/User/Insert/{businessId}/{solutionId}/{featureId}", c -> {
            JsonObject body = c.json();
            copyProfile(body, server.putUser(text(body, "username"), text(body, "password")));
            return result("ok");
        });
        on("POST", BMP + "/User/Update/{businessId}/{solutionId}/{featureId}", c -> {
            copyProfile(c.json(), c.account());
            return result("ok");
        });
        on("POST", BMP + "/User/ChangePassword/{businessId}/{solutionId}", c -> {
            JsonObject body = c.json();
            JsonObject user = server.checkPassword(c.user(), text(body, "oldPassword"));
            if (user == null) throw new Fail(400, 4008, "Wrong password");
            user.addProperty("password", text(body, "newPassword"));
            return "";
        });
        on("POST", BMP + "/User/ProfileImage/{businessId}/{solutionId}", c -> {
            Part file = c.parts().get("file");
            if (file == null) throw new Fail(400, 424, "No image");
            String url = text(server.common().addMedia(file.data, file.type, file.filename), "downloadURL");
            c.account().addProperty("profileImageUrl", url);
            JsonObject answer = new JsonObject();
            answer.addProperty("profileImageUrl", url);
            return answer;
        });
        open("POST", BMP + "/User/ForgotPassword/{businessId}/{solutionId}/{featureId}", c -> {
            JsonObject user = known(text(c.json(), "username"));
            user.addProperty("pin", newPin());
            return result("ok");
        });
        open("GET", BMP + "/User/PasswordReset/Channels/{businessId}/{username}", c -> {
            JsonObject user = known(c.param("username"));
            JsonObject channels = new JsonObject();
            if (text(user, "email") != null) channels.addProperty("EMAIL", text(user, "email"));
            if (text(user, "phone") != null) channels.addProperty("SMS", text(user, "phone"));
            return channels;
        });
        open("GET", BMP + "/User/PasswordReset/SendCode/{businessId}/{username}/{channel}", c -> {
            known(c.param("username")).addProperty("pin", newPin());
            return "";
        });
        open("GET", BMP + "/User/PasswordReset/ValidatePin/{businessId}/{username}/{pin}", c -> {
            checkPin(c);
            return "";
        });
        open("GET", BMP + "/User/PasswordReset/SavePassword/{businessId}/{username}/{pin}/{password}", c -> {
            JsonObject user = checkPin(c);
            user.addProperty("password", c.param("password"));
            user.remove("pin");
            return "";
        });
        open("GET", BMP + "/User/SendActivationEmail", c -> {
            known(c.param("email")).addProperty("activationEmailSent", true);
            return "";
        });
        on("GET", BMP + "/User/Tags", c -> {
            String keyword = String.valueOf(c.param("keyword")).toLowerCase();
            JsonArray tags = new JsonArray();
            for (JsonObject user : server.users()) {
                if (String.valueOf(text(user, "name")).toLowerCase().contains(keyword)
                        || String.valueOf(text(user, "username")).toLowerCase().contains(keyword)) {
                    JsonObject tag = new JsonObject();
                    tag.add("id", user.get("userId"));
                    tag.add("name", user.get("name"));
                    tags.add(tag);
                }
            }
            return tags;
        });
    }

    /**
     * Sets the Azure AD settings that the app fetches before signing in with ADAL or AppAuth; authority,
     * OpenID discovery, authorization and token URLs point at this server. Returns them for changes
     * (e.g. graphResourceId, androidRedirectURI).
     */
    public JsonObject azure(String clientId, String resourceId) {
        JsonObject d = new JsonObject();
        d.addProperty("tenantId", "standin");
        d.addProperty("authority", StandInServer.url(false) + "/adal/standin");
        d.addProperty("clientId", clientId);
        d.addProperty("resourceId", resourceId);
        d.addProperty("discoveryURL", StandInServer.url(true) + "/openid/.well-known/openid-configuration");
        d.addProperty("authorizationURL", StandInServer.url(true) + "/openid/authorize");
        d.addProperty("tokenURL", StandInServer.url(true) + "/openid/token");
        azureDetails = d;
        return d;
    }

    /** The user's details in the login answer's form (AuthResponseDTO plus "login": "ok"). */
    static JsonObject details(JsonObject user) {
        JsonObject o = user.deepCopy();
        o.remove("password");
        o.remove("pin");
        o.addProperty("login", "ok");
        if (!o.has("solutions")) o.add("solutions", new JsonArray());
        return o;
    }

    private static JsonObject copyProfile(JsonObject from, JsonObject user) {
        for (String key : new String[]{"name", "email", "address", "phone", "keyvalues", "keyValues"}) {
            if (from.has(key) && !from.get(key).isJsonNull()) user.add(key.equals("keyValues") ? "keyvalues" : key, from.get(key));
        }
        return user;
    }

    private static JsonObject result(String result) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        return o;
    }

    private JsonObject known(String username) {
        JsonObject user = server.user(username);
        if (user == null) {
            List<JsonObject> byEmail = new ArrayList<>();
            for (JsonObject u : server.users()) if (username != null && username.equalsIgnoreCase(text(u, "email"))) byEmail.add(u);
            if (byEmail.isEmpty()) throw new Fail(404, 404, "Unknown user");
            user = byEmail.get(0);
        }
        return user;
    }

    private JsonObject checkPin(Call c) {
        JsonObject user = known(c.param("username"));
        if (c.param("pin") == null || !c.param("pin").equals(text(user, "pin"))) throw new Fail(400, 422, "Wrong PIN code");
        return user;
    }

    private String newPin() {
        return String.format("%04d", random.nextInt(10000));
    }
}
