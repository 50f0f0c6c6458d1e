/*
 * Robolectric tests that drive the app's login screens against a StandInServer reset before each
 * test: form login, Azure sign-in through a dialog, OpenID through AppAuth, account creation,
 * forgotten and changed passwords, and logout after an expired session. Started screens are only
 * recorded, so each test reads the Intent the previous screen started and builds the next activity
 * from it itself. The public static helpers let code poll with waitFor, which idles the main
 * looper and sleeps so that background work and the UI work it posts can finish. Sign-in state
 * lives in singleton preferences, and startServer sets it to logged out.
 */
package dk.alririo.bilogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.openid.appauth.AuthorizationRequest;
import net.openid.appauth.AuthorizationResponse;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.utils.OpenIdUtils;
import dk.alririo.bilogin.utils.configs.OpenIdConfiguration;
import dk.alririo.bilogin.views.activities.BMPLoginActivity;
import dk.alririo.bilogin.views.activities.ChangePasswordActivity;
import dk.alririo.bilogin.views.activities.CreateAccountActivity;
import dk.alririo.bilogin.views.activities.GetUserDetailsActivity;
import dk.alririo.bilogin.views.activities.OpenIdLoginActivity;
import dk.alririo.bilogin.views.activities.SetupNewPasswordActivity;
import dk.alririo.bilogin.views.fragments.BMPLoginFragment;
import dk.alririo.bmp.biauthentication.data.BIAuthentificationUserPreferences;
import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.ui.startup.LogoutActivity;
import dk.alririo.pandora.ui.startup.PandoraAzureLoginActivity;
import dk.alririo.pandora.ui.startup.PandoraGetAzureInfoActivity;
import standin.server.StandInServer;

/**
 * Under Robolectric, activities come from Robolectric.buildActivity and the system services are
 * simulated, which is what lets a test switch the network off.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * startServer registers these credentials; tests that expect a refusal pass other passwords
     * such as "Wrong123" or an empty string.
     */
    public static final String USER = "ann@pandora.example", PASSWORD = "Secret12";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Replaced in setUp for every test; tests use it to read back stored users, passwords and
     * which user owns a token.
     */
    private StandInServer server;

    @Before
    public void setUp() {
        // Each test starts from the state startServer builds, so users or sessions made by another
        // test do not carry over.
        server = startServer();
    }

    /** A fresh stand-in server with the user and the Azure AD settings; nobody signed in. */
    public static StandInServer startServer() {
        // start comes before reset on every call; the instance that reset returns is the one
        // configured and returned.
        StandInServer.start();
        StandInServer server = StandInServer.reset();
        StandInServer.addUser(USER, PASSWORD);
        // Gives the server its Azure login settings, using the name "pandora" and the app's
        // running_instance string.
        server.login().azure("pandora", RuntimeEnvironment.getApplication().getString(R.string.running_instance));
        // Clears a logged-in flag left by an earlier test, which would otherwise make a login look
        // successful before it has run.
        BICoreUserPreferences.getInstance().setIsLoggedIn(RuntimeEnvironment.getApplication(), false);
        return server;
    }

    /** Runs the main looper until the condition holds. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds returns without
        // idling; after 300 rounds of 50 ms (about 15 s of sleep) the assertion fails with "timed
        // out".
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            // Idle runs the main-thread work posted so far; the sleep then gives background
            // threads time to post more.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The screen the app started last (waiting for it). */
    public static Intent nextScreen() throws InterruptedException {
        // A one-element array lets the lambda keep the Intent it polled, because a lambda can only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so every call consumes one started
        // screen; this is why signIn can call nextScreen only to skip a screen.
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the app's dialog shown last, else null. */
    public static String dialogText() {
        // Idling first makes a dialog shown by posted work visible to getLatestDialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when there is no dialog, when it was dismissed, or when it has no descriptionField
        // view, so a dialog without that field counts as none.
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.descriptionField);
        return text == null ? null : text.getText().toString();
    }

    /** The fragment the screen shows. */
    public static Fragment shown(FragmentActivity activity) {
        // Idling commits pending fragment transactions; the lookup returns null if the container
        // holds no fragment yet.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Fills the views with these ids in the shown fragment and taps the button. */
    private static void fill(FragmentActivity activity, int button, Object... idsAndTexts) {
        // requireView throws when the fragment has no view yet.
        View view = shown(activity).requireView();
        // idsAndTexts holds pairs: a view id (Integer) at each even index and its text next to it;
        // an odd count throws on the last pair, and an empty list only taps the button.
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) view.findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        // The idle after the click runs the work the handler posts, so callers can check results
        // or waitFor right away.
        view.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the ADAL stand-in's sign-in dialog and fills it in. */
    private static void signInDialog(String password) throws InterruptedException {
        // The dialog comes up only after the Azure screens' background work; instanceof is false
        // while getLatestDialog is null.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // getFocusables returns views in focus order, and only EditTexts are kept, so the first is
        // taken as the username field and the second as the password field.
        List<View> fields = dialog.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD);
        fields.removeIf(view -> !(view instanceof EditText));
        ((EditText) fields.get(0)).setText(USER);
        ((EditText) fields.get(1)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The app's Azure sign-in: its settings fetched, then the sign-in dialog. */
    private static void azureSignIn(String password) throws InterruptedException {
        // The settings screen starts the login screen; building it from that Intent keeps the
        // extras it passes on.
        Robolectric.buildActivity(PandoraGetAzureInfoActivity.class).setup();
        Robolectric.buildActivity(PandoraAzureLoginActivity.class, nextScreen()).setup();
        signInDialog(password);
    }

    /** Signs in through the Azure screens and the user details; returns the next screen. */
    public static Intent signIn() throws InterruptedException {
        // The first nextScreen drops the screen started after the sign-in; GetUserDetailsActivity
        // is built without an Intent, and the screen it starts is returned.
        azureSignIn(PASSWORD);
        nextScreen();
        Robolectric.buildActivity(GetUserDetailsActivity.class).setup();
        Intent next = nextScreen();
        assertEquals(USER, BaseApplicationController.getInstance().getUsername());
        return next;
    }

    /**
     * AUTOMATICALLY_LOGIN_KEY set to false keeps the screen on its form so the test types the
     * credentials; the activity is returned before the login answer arrives.
     */
    private BMPLoginActivity bmpLogin(String password) {
        BMPLoginActivity activity = Robolectric.buildActivity(BMPLoginActivity.class,
                new Intent(app, BMPLoginActivity.class).putExtra(BMPLoginActivity.AUTOMATICALLY_LOGIN_KEY, false)).setup().get();
        ((BMPLoginFragment) shown(activity)).getKeepMeLoggedInCheck().setChecked(true);
        fill(activity, R.id.loginButton, R.id.emailEditText, USER, R.id.passwordEditText, password);
        return activity;
    }

    @Test
    public void bmpLoginWithTheRightPasswordSignsTheUserIn() throws Exception {
        bmpLogin(PASSWORD);
        // the flag is set before the user is stored (on the login thread): wait for the user
        waitFor(() -> USER.equals(BIAuthentificationUserPreferences.getInstance().getUserModel(app).getUsername()));
        // Checked only after the user model is stored, since the flag is set earlier.
        assertTrue(BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        // The password is stored separately and may come later, so it gets its own wait.
        waitFor(() -> PASSWORD.equals(BIAuthentificationUserPreferences.getInstance().getUserPassword(app)));
    }

    @Test
    public void bmpLoginRefusesAWrongPasswordAndAnEmptyField() throws Exception {
        bmpLogin("Wrong123");
        waitFor(() -> dialogText() != null);
        assertEquals(app.getString(R.string.login_view_alert_message_failed_to_login), dialogText());
        assertFalse(BICoreUserPreferences.getInstance().getIsLoggedIn(app));

        // With an empty password the form sets a field error instead of showing a dialog; this
        // builds a second BMPLoginActivity.
        BMPLoginFragment empty = (BMPLoginFragment) shown(bmpLogin(""));
        assertEquals(app.getString(R.string.error_field_required), String.valueOf(empty.getPasswordField().getError()));
    }

    @Test
    public void anOfflineAutomaticLoginWithOtherCredentialsShowsTheFormAndTheRefusal() {
        // A null active network makes the device look offline.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // Without AUTOMATICALLY_LOGIN_KEY the credentials passed as extras are tried at once; this
        // is asserted without waitFor, so the refusal must already show once setup and
        // dialogText's idle have run.
        BMPLoginActivity activity = Robolectric.buildActivity(BMPLoginActivity.class, new Intent(app, BMPLoginActivity.class)
                .putExtra(BMPLoginActivity.USERNAME_KEY, USER).putExtra(BMPLoginActivity.PASSWORD_KEY, "Wrong123")).setup().get();
        assertEquals(app.getString(R.string.login_view_alert_message_failed_to_login_invalid_credentials), dialogText());
        // The form stays visible after the refusal so the user can type other credentials.
        assertEquals(View.VISIBLE, ((BMPLoginFragment) shown(activity)).getLoginLayout().getVisibility());
    }

    @Test
    public void azureLoginShowsARefusalThenSignsInThroughTheSignInDialog() throws Exception {
        azureSignIn("Wrong123");
        waitFor(() -> dialogText() != null);
        assertEquals("Wrong username, password, code or refresh token", dialogText());
        // A refused Azure sign-in must not leave a session behind.
        assertFalse(BILoginUserPreferences.getInstance().hasActiveSession());
        // The dialog's positive button opens the sign-in dialog again, and signInDialog waits for
        // it.
        ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton).performClick(); // try again
        signInDialog(PASSWORD);
        String next = nextScreen().getComponent().getClassName();
        // Either of the two next screens is accepted; the message names the class when it fails.
        assertTrue(next, next.endsWith("IntroFlowActivity") || next.endsWith("GetUserDetailsActivity"));
        assertTrue(BILoginUserPreferences.getInstance().hasActiveSession());
        // The token the login handler stored locally must be one the server issued for USER.
        String token = ApplicationController.getInstance().getLoginApplicationHandler().getLocalToken().getAccessToken();
        assertEquals(USER, server.userOfToken(token));
    }

    /**
     * Points the handler at the server's OpenID discovery document with scope "openid" and USER as
     * the last named value; the other overrides return nothing or false.
     */
    private static OpenIdLoginApplicationHandler openIdHandler() {
        return new OpenIdLoginApplicationHandler() {
            @Override protected OpenIdConfiguration loadOpenIdConfiguration() {
                return new OpenIdConfiguration("pandora", Uri.parse(StandInServer.url(true) + "/openid/.well-known/openid-configuration"),
                        Uri.parse("dk.alririo.pandora:/oauth2redirect"), Collections.singletonList("openid"), USER, null, null);
            }
            @Override public Class getTermsActivityClass() { return null; }
            @Override public void logout() { }
            @Override public UserModel getUserModel() { return null; }
            @Override public boolean allowCreateAccount() { return false; }
        };
    }

    /** OpenIdLoginActivity needs the app's handler to be an OpenID one (it is Azure), and AppAuth's browser step
     * has no browser here: the test drives the OpenID handler and plays the sign-in page. */
    @Test
    public void openIdLoginGetsATokenThroughAppAuth() throws Exception {
        // Clearing the saved AppAuth state keeps an earlier token from making isAuthorized true
        // before this exchange.
        OpenIdLoginApplicationHandler handler = openIdHandler();
        OpenIdUtils.clearLocalAuthState();
        AuthorizationServiceConfiguration[] found = new AuthorizationServiceConfiguration[1];
        // Discovery runs in the background; the callback stores the configuration, which
        // getAuthorizationRequest needs.
        handler.loadServiceConfiguration((configuration, error) -> found[0] = configuration);
        waitFor(() -> found[0] != null);
        AuthorizationRequest request = handler.getAuthorizationRequest();
        // In place of a browser, the authorization URL is requested with username and password
        // added as query parameters, which the server takes as the sign-in form.
        HttpURLConnection signInPage = (HttpURLConnection) new URL(request.toUri() + "&username=" + USER + "&password=" + PASSWORD).openConnection();
        // Not following the redirect keeps its Location header readable; it carries the
        // authorization code to the app's redirect URI.
        signInPage.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(signInPage.getHeaderField("Location"));
        // The code from the redirect goes into the handler's auth state before the token request
        // is built from it.
        handler.updateAuthState(new AuthorizationResponse.Builder(request).fromUri(redirect).build(), null);
        AuthorizationService service = new AuthorizationService(app);
        // Exchanges the code for tokens in the background; the callback stores them through
        // updateAuthState.
        service.performTokenRequest(handler.getAccessTokenRequest(), handler::updateAuthState);
        waitFor(handler::isAuthorized);
        // The header reads "Bearer <token>"; the prefix is cut off to look the token up on the
        // server.
        String bearer = handler.getHTTPHeaders(Uri.parse(app.getString(R.string.running_instance))).get("Authorization");
        assertEquals(USER, server.userOfToken(bearer.substring("Bearer ".length())));
        // Releases the AuthorizationService after use.
        service.dispose();
    }

    @Test
    public void anOpenIdLoginStartsTheOpenIdSignIn() throws Exception {
        // onDoLogin receives a BMPLoginActivity built with its form shown and must start
        // OpenIdLoginActivity from it.
        openIdHandler().onDoLogin(Robolectric.buildActivity(BMPLoginActivity.class,
                new Intent(app, BMPLoginActivity.class).putExtra(BMPLoginActivity.AUTOMATICALLY_LOGIN_KEY, false)).setup().get());
        assertEquals(OpenIdLoginActivity.class.getName(), nextScreen().getComponent().getClassName());
    }

    @Test
    public void createsAnAccount() throws Exception {
        fill(Robolectric.buildActivity(CreateAccountActivity.class).setup().get(), R.id.nextButton, R.id.emailEditText, "bo@pandora.example",
                R.id.usernameEditText, "Bo", R.id.passwordEditText, "Newpass12", R.id.passwordConfirmEditText, "Newpass12");
        // The success dialog shows only after the server has answered.
        waitFor(() -> app.getString(R.string.create_account_alert_account_was_created_message).equals(dialogText()));
        assertEquals("Bo", server.user("bo@pandora.example").get("name").getAsString());
        // The new account's password must be checkable on the server.
        assertNotNull(server.checkPassword("bo@pandora.example", "Newpass12"));
    }

    @Test
    public void createAccountChecksTheFormAndRefusesATakenName() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        // Email and username are left empty and the passwords differ; both field errors are set by
        // one tap.
        fill(activity, R.id.nextButton, R.id.passwordEditText, "Newpass12", R.id.passwordConfirmEditText, "Other12");
        EditText email = activity.findViewById(R.id.emailEditText), confirm = activity.findViewById(R.id.passwordConfirmEditText);
        assertEquals(app.getString(R.string.create_account_email_empty_error), String.valueOf(email.getError()));
        assertEquals(app.getString(R.string.create_account_password_match_error), String.valueOf(confirm.getError()));

        // The password field still holds "Newpass12", so fixing the confirmation makes the form
        // valid; USER's email is already registered.
        fill(activity, R.id.nextButton, R.id.emailEditText, USER, R.id.usernameEditText, "Ann", R.id.passwordConfirmEditText, "Newpass12");
        // a wait dialog (with a text) shows until the server answers: wait for the answer's text
        waitFor(() -> app.getString(R.string.create_account_username_already_exists).equals(dialogText()));
    }

    @Test
    public void forgottenPasswordRefusesAWrongCodeThenSetsTheNewPasswordAndLogsIn() throws Exception {
        // The empty password fails the form check, so no login starts; the screen only provides
        // the forgot button and USER in the email field.
        BMPLoginActivity login = bmpLogin("");
        login.findViewById(R.id.forgotPasswordButton).performClick();
        // This Intent is passed to receiveResult at the end so the login screen matches the result
        // to it.
        Intent forgot = nextScreen();
        ChangePasswordActivity wizard = Robolectric.buildActivity(ChangePasswordActivity.class, forgot).setup().get();
        fill(wizard, R.id.nextButton); // the username comes from the login screen
        waitFor(() -> wizard.findViewById(R.id.emailFrameLayout) != null && wizard.findViewById(R.id.emailFrameLayout).isShown());
        fill(wizard, R.id.emailButton); // the code goes by e-mail
        // The server stores the pin on the user when it sends the mail; the first pin field shows
        // on the next step.
        waitFor(() -> server.user(USER).has("pin") && wizard.findViewById(R.id.pinEditText1) != null);
        String pin = server.user(USER).get("pin").getAsString();
        // The first code is always wrong: "1111" when the pin is "0000", otherwise "0000" (a pin
        // of "4821" gives "0000", then "4821"); each code is split into its four fields.
        for (String code : new String[]{pin.equals("0000") ? "1111" : "0000", pin}) {
            fill(wizard, R.id.nextButton, R.id.pinEditText1, code.substring(0, 1), R.id.pinEditText2, code.substring(1, 2),
                    R.id.pinEditText3, code.substring(2, 3), R.id.pinEditText4, code.substring(3));
            // Only the wrong code waits for the refusal; the right one moves on to the
            // new-password step.
            if (!code.equals(pin)) waitFor(() -> app.getString(R.string.forgot_password_view_alert_message_invalid_pin_entered).equals(dialogText()));
        }
        waitFor(() -> wizard.findViewById(R.id.passwordConfirmEditText) != null);
        fill(wizard, R.id.nextButton, R.id.passwordEditText, "Newpass12", R.id.passwordConfirmEditText, "Newpass12");
        waitFor(wizard::isFinishing);
        assertNotNull(server.checkPassword(USER, "Newpass12"));
        assertEquals(app.getString(R.string.forgot_password_view_alert_message_success_to_update_password), ShadowToast.getTextOfLatestToast());
        // Hands the wizard's result code and Intent back to the login screen as an activity result
        // would, which makes it log in.
        shadowOf(login).receiveResult(forgot, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        waitFor(() -> BICoreUserPreferences.getInstance().getIsLoggedIn(app));
    }

    @Test
    public void changePasswordRefusesAWeakPasswordAndAWrongOldOneThenChangesItAndLogsIn() throws Exception {
        // A logged-in user is needed before the change-password screen is opened.
        bmpLogin(PASSWORD);
        waitFor(() -> BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        SetupNewPasswordActivity activity = Robolectric.buildActivity(SetupNewPasswordActivity.class, new Intent(app, SetupNewPasswordActivity.class)
                .putExtra(SetupNewPasswordActivity.USERNAME_KEY, USER)).setup().get();
        // "newpass12" fails the strength check, which is refused before the old password is
        // checked; the assertion does not wait.
        fill(activity, R.id.nextButton, R.id.oldPasswordEditText, "Wrong123", R.id.newPasswordEditText, "newpass12",
                R.id.newPasswordConfirmEditText, "newpass12");
        assertEquals(app.getString(R.string.login_forgot_password_alert_message_password_not_strong), dialogText());
        // The new password now passes, so the wrong old password is sent and the server refuses
        // it.
        fill(activity, R.id.nextButton, R.id.newPasswordEditText, "Newpass12", R.id.newPasswordConfirmEditText, "Newpass12");
        waitFor(() -> app.getString(R.string.settings_change_password_view_alert_message_wrong_old_password).equals(dialogText()));

        // The other fields keep their text, so only the old password is replaced.
        fill(activity, R.id.nextButton, R.id.oldPasswordEditText, PASSWORD);
        Intent next = nextScreen();
        assertEquals(BMPLoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen receives the new password as an extra so it can log in with it.
        assertEquals("Newpass12", next.getStringExtra(BMPLoginActivity.PASSWORD_KEY));
        assertNotNull(server.checkPassword(USER, "Newpass12"));
    }

    @Test
    public void aCallRefusedAfterTheSessionExpiredLogsOut() throws Exception {
        signIn();
        // After this, the server refuses calls made with the sessions it had issued.
        server.expireSessions();
        // Its call to the server is refused, which must lead to LogoutActivity and end the
        // session.
        Robolectric.buildActivity(GetUserDetailsActivity.class).setup();
        assertEquals(LogoutActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertFalse(BILoginUserPreferences.getInstance().hasActiveSession());
    }
}
