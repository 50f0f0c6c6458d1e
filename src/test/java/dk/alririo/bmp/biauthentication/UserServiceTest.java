/*
 * Drives the v20 and v15 user services against a StandInServer that is reset and seeded with one
 * user before every test. It checks both the callbacks and their side effects on the server, the
 * preferences singleton and Realm. Every callback of the anonymous v20 service appends a short
 * string to a blocking queue, and next() waits on that queue. So each test fires one asynchronous
 * request and asserts the exact string of the callback it expects before firing the next one.
 * Because strings leave the queue in the order the service called back, an unexpected callback
 * fails at the first mismatched string.
 */
package dk.alririo.bmp.biauthentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.graphics.Bitmap;

import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.biauthentication.services.UserServiceRequestMode;
import dk.alririo.bmp.biauthentication.services.UserServiceResponse;
import dk.alririo.bmp.biauthentication.v15.services.BIUserServiceV15;
import dk.alririo.bmp.biauthentication.v20.services.BIUserServiceV20;
import io.realm.Realm;
import standin.server.StandInServer;

/** The BMP user services (v20, v15) against the stand-in server; each callback is put in "calls". */
@RunWith(RobolectricTestRunner.class)
public class UserServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A thread-safe, unbounded queue, so callbacks can be added from any thread while the test
     * thread waits in poll. JUnit makes a new test instance per test, so strings left over are
     * never seen by another test.
     */
    private final BlockingQueue<String> calls = new LinkedBlockingQueue<>();
    private StandInServer server;

    /**
     * Built in a field initializer, so it exists before startServer has run. The overrides with
     * empty bodies leave no trace in the queue, so a test that waited for one of those callbacks
     * would only get the timeout value.
     */
    private final BIUserServiceV20 v20 = new BIUserServiceV20(app) {
        @Override public void onLogin(UserModel user, boolean switched, boolean generated) { calls.add("login " + user.getUsername()); }
        @Override public void onFailure(UserServiceRequestMode mode) { calls.add("failure " + mode); }
        // Puts the response code after the mode, giving strings such as failure
        // CHANGE_PASSWORD_VALIDATE_CODE_MODE 400. The one-argument overload above has no code to
        // add.
        @Override public void onFailure(UserServiceRequestMode mode, UserServiceResponse r) { calls.add("failure " + mode + " " + r.getCode()); }
        @Override public void onUserUpdated() { calls.add("updated"); }
        @Override public void onForgotPassword() { calls.add("forgot"); }
        @Override public void onAccountCreated() { calls.add("created"); }
        // The map's own toString is appended, so the expected text follows its formatting:
        // {EMAIL=...} for one entry and {} for an empty map.
        @Override public void onRequestChannelsSucces(Map<String, String> channels) { calls.add("channels " + channels); }
        @Override public void onValidateCode() { calls.add("pin ok"); }
        @Override public void onSavePassword() { calls.add("saved"); }
        @Override public void onProfilePictureUpdated(UserModel user) { calls.add("photo " + user.getProfileImageUrl()); }
        @Override public void onUserDeleted() { }
        @Override public void onUserInserted() { }
        @Override public void onPasswordChanged() { }
    };

    @Before
    public void startServer() {
        StandInServer.start();
        // The returned server handle is kept so tests can read and edit user records directly.
        server = StandInServer.reset();
        // The email property added to the seeded user's record is what later appears as the EMAIL
        // channel in resetsThePasswordByChannelAndPin.
        StandInServer.addUser("ann", "Secret12").addProperty("email", "ann@pandora.example");
    }

    private String next() throws InterruptedException {
        // Waits at most 20 seconds. On timeout poll returns null and String.valueOf turns it into
        // the text null, so a missing callback shows up as an assertEquals mismatch rather than a
        // NullPointerException.
        return String.valueOf(calls.poll(20, TimeUnit.SECONDS));
    }

    private static UserModel user(String username, String password) {
        UserModel user = new UserModel();
        user.setUsername(username);
        user.setPassword(password);
        return user;
    }

    @Test
    public void logsInAndStoresTheUser() throws Exception {
        v20.loginUser(user("ann", "Secret12"));
        assertEquals("login ann", next());
        // A login must be kept in two places: in the preferences singleton and in Realm, where the
        // count of exactly 1 also catches a duplicate row.
        assertEquals("ann", BIAuthentificationUserPreferences.getInstance().getUserModel(app).getUsername());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(UserModel.class).equalTo("username", "ann").count());
        }
    }

    @Test
    public void createsAnAccountAndAsksForAForgottenPassword() throws Exception {
        v20.createAccount(user("carl", "Secret12"));
        assertEquals("created", next());
        // A new account starts inactive on the server. forgotPassword is given only a username,
        // with a null password.
        assertFalse(server.user("carl").get("active").getAsBoolean());
        v20.forgotPassword(user("ann", null));
        assertEquals("forgot", next());
        // After the request, the server's record holds a PIN of four characters.
        assertEquals(4, server.user("ann").get("pin").getAsString().length());
    }

    @Test
    public void keepsTheRolesAndGroupsOfTheLogin() throws Exception {
        // The server's user record is edited in place before the login. The login answer then
        // carries one role and one group, and the group's owner is that same user.
        JsonObject ann = server.user("ann");
        ann.getAsJsonArray("roles").add("Staff");
        JsonObject sales = new JsonObject();
        sales.addProperty("id", 7);
        sales.addProperty("name", "Sales");
        sales.addProperty("ownerUserId", ann.get("userId").getAsLong());
        ann.getAsJsonArray("groups").add(sales);
        v20.loginUser(user("ann", "Secret12"));
        assertEquals("login ann", next());
        try (Realm realm = Realm.getDefaultInstance()) {
            UserModel stored = realm.where(UserModel.class).equalTo("username", "ann").findFirst();
            assertEquals("Staff", stored.getRoles().get(0).getName());
            assertEquals("Sales", stored.getGroups().get(0).getName());
        }
    }

    @Test
    public void resetsThePasswordByChannelAndPin() throws Exception {
        v20.requestChannels("ann");
        assertEquals("channels {EMAIL=ann@pandora.example}", next());
        v20.requestCode("ann", "EMAIL");
        // Requesting the code answers through the channels callback again, this time with an empty
        // map.
        assertEquals("channels {}", next());
        String pin = server.user("ann").get("pin").getAsString();
        // Sends a PIN that is surely wrong: with a real PIN of 0000 it sends 0001, and with 1234
        // it sends 0000.
        v20.validateCode("ann", pin.equals("0000") ? "0001" : "0000");
        assertEquals("failure CHANGE_PASSWORD_VALIDATE_CODE_MODE 400", next());
        v20.validateCode("ann", pin);
        assertEquals("pin ok", next());
        // Saving needs the same PIN that was just validated. The login that follows with the new
        // password shows that the new password replaced the old one.
        v20.savePassword("ann", "NewSecret3", pin);
        assertEquals("saved", next());
        v20.loginUser(user("ann", "NewSecret3"));
        assertEquals("login ann", next());
    }

    @Test
    public void editsTheUserAndUploadsAProfileImage() throws Exception {
        v20.loginUser(user("ann", "Secret12"));
        assertEquals("login ann", next());
        UserModel edited = BIAuthentificationUserPreferences.getInstance().getUserModel(app);
        edited.setName("Ann Hansen");
        v20.updateUser(edited);
        assertEquals("updated", next());
        assertEquals("Ann Hansen", server.user("ann").get("name").getAsString());

        // A blank 8x8 ARGB bitmap is enough to upload.
        v20.changeUserPhoto(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        String call = next();
        // The media list is read only after the callback has arrived. The URL of its first item
        // must match both the callback text and the profile image URL of the stored user.
        String url = server.common().media.all().get(0).get("downloadURL").getAsString();
        assertEquals("photo " + url, call);
        assertEquals(url, BIAuthentificationUserPreferences.getInstance().getUserModel(app).getProfileImageUrl());
    }

    @Test
    public void v15TellsASwitchOfUserAndAFailure() throws Exception {
        // This service takes a second constructor argument, here 1. Its onLogin reports the
        // switched flag: false for the first login and true when a different user logs in after
        // it.
        BIUserServiceV15 v15 = new BIUserServiceV15(app, 1) {
            @Override public void onLogin(UserModel user, boolean switched, boolean generated) { calls.add(user.getUsername() + " switched " + switched); }
            @Override public void onFailure(UserServiceRequestMode mode) { calls.add("failure " + mode); }
            @Override public void onFailure(UserServiceRequestMode mode, UserServiceResponse r) { }
            @Override public void onUserUpdated() { }
            @Override public void onForgotPassword() { }
            @Override public void onUserDeleted() { }
            @Override public void onUserInserted() { }
            @Override public void onPasswordChanged() { }
        };
        // The second user exists only in this test, added to the server after startServer has
        // seeded the first.
        StandInServer.addUser("bob", "Secret12");
        v15.loginUser(user("ann", "Secret12"));
        assertEquals("ann switched false", next());
        v15.loginUser(user("bob", "Secret12"));
        assertEquals("bob switched true", next());
        // An unknown user makes forgotPassword fail through the one-argument onFailure. The
        // two-argument overload records nothing in this service.
        v15.forgotPassword(user("nobody", null));
        assertEquals("failure FORGOT_PASSWORD", next());
    }
}
