package dk.alririo.bilogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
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

import dk.alririo.bilogin.data.preferences.BILoginUserPreferences;
import dk.alririo.bilogin.utils.OpenIdUtils;
import dk.alririo.bilogin.utils.configs.OpenIdConfiguration;
import dk.alririo.bilogin.views.activities.BMPLoginActivity;
import dk.alririo.bilogin.views.activities.ChangePasswordActivity;
import dk.alririo.bilogin.views.activities.CreateAccountActivity;
import dk.alririo.bilogin.views.activities.GetUserDetailsActivity;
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

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    public static final String USER = "ann@pandora.example", PASSWORD = "Secret12";
    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void setUp() {
        server = startServer();
    }

    /** A fresh stand-in server with the user and the Azure AD settings; nobody signed in. */
    public static StandInServer startServer() {
        StandInServer.start();
        StandInServer server = StandInServer.reset();
        StandInServer.addUser(USER, PASSWORD);
        server.login().azure("pandora", RuntimeEnvironment.getApplication().getString(R.string.running_instance));
        BICoreUserPreferences.getInstance().setIsLoggedIn(RuntimeEnvironment.getApplication(), false);
        return server;
    }

    /** Runs the main looper until the condition holds (the app's server calls run on other threads). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out", i < 300);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** The screen the app started last (waiting for it). */
    public static Intent nextScreen() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The text of the dialog shown last (the app's info, error and confirmation dialogs), else null. */
    public static String dialogText() {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.descriptionField);
        return text == null ? null : text.getText().toString();
    }

    /** The fragment the screen shows (BaseActivity.switchToFragment puts it in fragmentContainer). */
    public static Fragment shown(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Fills the views with these ids in the shown fragment and taps the last id. */
    private static void fill(Fragment fragment, int button, Object... idsAndTexts) {
        for (int i = 0; i < idsAndTexts.length; i += 2) {
            ((TextView) fragment.requireView().findViewById((Integer) idsAndTexts[i])).setText((String) idsAndTexts[i + 1]);
        }
        fragment.requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in through the app's Azure screens: settings fetched, then the ADAL stand-in's dialog filled in. */
    public static PandoraAzureLoginActivity azureSignIn(String user, String password) throws InterruptedException {
        Robolectric.buildActivity(PandoraGetAzureInfoActivity.class).setup();
        PandoraAzureLoginActivity login = Robolectric.buildActivity(PandoraAzureLoginActivity.class, nextScreen()).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        List<View> fields = dialog.getWindow().getDecorView().getFocusables(View.FOCUS_FORWARD);
        fields.removeIf(view -> !(view instanceof EditText));
        ((EditText) fields.get(0)).setText(user);
        ((EditText) fields.get(1)).setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return login;
    }

    /** Signs the user in through the Azure screens and the user details; returns the screen the app opens next. */
    public static Intent signIn() throws InterruptedException {
        azureSignIn(USER, PASSWORD);
        nextScreen();
        Robolectric.buildActivity(GetUserDetailsActivity.class).setup();
        Intent next = nextScreen();
        assertEquals(USER, BaseApplicationController.getInstance().getUsername());
        return next;
    }

    private BMPLoginFragment bmpLogin(String username, String password) {
        BMPLoginActivity activity = Robolectric.buildActivity(BMPLoginActivity.class,
                new Intent(app, BMPLoginActivity.class).putExtra(BMPLoginActivity.AUTOMATICALLY_LOGIN_KEY, false)).setup().get();
        BMPLoginFragment form = (BMPLoginFragment) shown(activity);
        form.getKeepMeLoggedInCheck().setChecked(true);
        fill(form, R.id.loginButton, R.id.emailEditText, username, R.id.passwordEditText, password);
        return form;
    }

    @Test
    public void bmpLoginWithTheRightPasswordSignsTheUserIn() throws Exception {
        bmpLogin(USER, PASSWORD);
        waitFor(() -> BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        assertEquals(USER, BIAuthentificationUserPreferences.getInstance().getUserModel(app).getUsername());
        // "keep me logged in" was ticked, so the password is kept for the next start
        waitFor(() -> PASSWORD.equals(BIAuthentificationUserPreferences.getInstance().getUserPassword(app)));
    }

    @Test
    public void bmpLoginRefusesAWrongPasswordAndAnEmptyField() throws Exception {
        bmpLogin(USER, "Wrong123");
        waitFor(() -> dialogText() != null);
        assertEquals(app.getString(R.string.login_view_alert_message_failed_to_login), dialogText());
        assertFalse(BICoreUserPreferences.getInstance().getIsLoggedIn(app));

        BMPLoginFragment empty = bmpLogin(USER, "");
        assertEquals(app.getString(R.string.error_field_required), String.valueOf(empty.getPasswordField().getError()));
    }

    @Test
    public void azureLoginSignsInThroughTheSignInDialog() throws Exception {
        azureSignIn(USER, PASSWORD);
        String next = nextScreen().getComponent().getClassName();
        assertTrue(next, next.endsWith("IntroFlowActivity") || next.endsWith("GetUserDetailsActivity"));
        assertTrue(BILoginUserPreferences.getInstance().hasActiveSession());
        // the app now calls its backend with the token the sign-in gave
        String token = ApplicationController.getInstance().getLoginApplicationHandler().getLocalToken().getAccessToken();
        assertEquals(USER, server.userOfToken(token));
    }

    @Test
    public void azureLoginWithAWrongPasswordShowsTheErrorAndStaysSignedOut() throws Exception {
        azureSignIn(USER, "Wrong123");
        waitFor(() -> dialogText() != null);
        assertEquals("Wrong username, password, code or refresh token", dialogText());
        assertFalse(BILoginUserPreferences.getInstance().hasActiveSession());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /**
     * The app's login handler is the Azure one, so OpenIdLoginActivity (which casts it to the OpenID handler) cannot
     * start; this drives the OpenID handler itself with AppAuth against the stand-in. AppAuth's browser step cannot
     * run in Robolectric (no browser): the test plays the sign-in page's part and follows its redirect.
     */
    @Test
    public void openIdLoginGetsATokenThroughAppAuth() throws Exception {
        OpenIdLoginApplicationHandler handler = new OpenIdLoginApplicationHandler() {
            @Override protected OpenIdConfiguration loadOpenIdConfiguration() {
                return new OpenIdConfiguration("pandora", Uri.parse(StandInServer.url(true) + "/openid/.well-known/openid-configuration"),
                        Uri.parse("dk.alririo.pandora:/oauth2redirect"), Collections.singletonList("openid"), USER, null, null);
            }
            @Override public Class getTermsActivityClass() { return null; }
            @Override public void logout() { }
            @Override public UserModel getUserModel() { return null; }
            @Override public boolean allowCreateAccount() { return false; }
        };
        OpenIdUtils.clearLocalAuthState();
        AuthorizationServiceConfiguration[] found = new AuthorizationServiceConfiguration[1];
        handler.loadServiceConfiguration((configuration, error) -> found[0] = configuration);
        waitFor(() -> found[0] != null);
        AuthorizationRequest request = handler.getAuthorizationRequest();
        assertEquals(StandInServer.url(true) + "/openid/authorize", request.configuration.authorizationEndpoint.toString());

        HttpURLConnection signInPage = (HttpURLConnection) new URL(request.toUri() + "&username=" + USER + "&password=" + PASSWORD).openConnection();
        signInPage.setInstanceFollowRedirects(false);
        Uri redirect = Uri.parse(signInPage.getHeaderField("Location"));
        handler.updateAuthState(new AuthorizationResponse.Builder(request).fromUri(redirect).build(), null);
        AuthorizationService service = new AuthorizationService(app);
        service.performTokenRequest(handler.getAccessTokenRequest(), handler::updateAuthState);
        waitFor(handler::isAuthorized);
        String bearer = handler.getHTTPHeaders(Uri.parse(app.getString(R.string.running_instance))).get("Authorization");
        assertEquals(USER, server.userOfToken(bearer.substring("Bearer ".length())));
        service.dispose();
    }

    @Test
    public void createsAnAccount() throws Exception {
        Activity activity = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        fill(shown((FragmentActivity) activity), R.id.nextButton, R.id.emailEditText, "bo@pandora.example",
                R.id.usernameEditText, "Bo", R.id.passwordEditText, "Newpass12", R.id.passwordConfirmEditText, "Newpass12");
        waitFor(() -> app.getString(R.string.create_account_alert_account_was_created_message).equals(dialogText()));
        assertEquals("Bo", server.user("bo@pandora.example").get("name").getAsString());
        assertNotNull(server.checkPassword("bo@pandora.example", "Newpass12"));
    }

    @Test
    public void createAccountChecksTheFormAndRefusesATakenName() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(CreateAccountActivity.class).setup().get();
        Fragment form = shown(activity);
        fill(form, R.id.nextButton, R.id.passwordEditText, "Newpass12", R.id.passwordConfirmEditText, "Other12");
        EditText email = form.requireView().findViewById(R.id.emailEditText);
        EditText confirm = form.requireView().findViewById(R.id.passwordConfirmEditText);
        assertEquals(app.getString(R.string.create_account_email_empty_error), String.valueOf(email.getError()));
        assertEquals(app.getString(R.string.create_account_password_match_error), String.valueOf(confirm.getError()));

        fill(form, R.id.nextButton, R.id.emailEditText, USER, R.id.usernameEditText, "Ann", R.id.passwordConfirmEditText, "Newpass12");
        waitFor(() -> dialogText() != null);
        assertEquals(app.getString(R.string.create_account_username_already_exists), dialogText());
    }

    @Test
    public void forgottenPasswordByEmailCodeAndNewPasswordThenLogsIn() throws Exception {
        BMPLoginFragment login = bmpLogin(USER, "");
        login.requireView().findViewById(R.id.forgotPasswordButton).performClick();
        Intent forgot = nextScreen();
        ChangePasswordActivity wizard = Robolectric.buildActivity(ChangePasswordActivity.class, forgot).setup().get();
        fill(shown(wizard), R.id.nextButton); // the username comes from the login screen
        waitFor(() -> shown(wizard).requireView().findViewById(R.id.emailFrameLayout) != null
                && shown(wizard).requireView().findViewById(R.id.emailFrameLayout).getVisibility() == View.VISIBLE);
        fill(shown(wizard), R.id.emailButton);
        waitFor(() -> server.user(USER).has("pin") && shown(wizard).requireView().findViewById(R.id.pinEditText1) != null);
        String pin = server.user(USER).get("pin").getAsString();
        fill(shown(wizard), R.id.nextButton, R.id.pinEditText1, pin.substring(0, 1), R.id.pinEditText2, pin.substring(1, 2),
                R.id.pinEditText3, pin.substring(2, 3), R.id.pinEditText4, pin.substring(3));
        waitFor(() -> shown(wizard).requireView().findViewById(R.id.passwordConfirmEditText) != null);
        fill(shown(wizard), R.id.nextButton, R.id.passwordEditText, "Newpass12", R.id.passwordConfirmEditText, "Newpass12");
        waitFor(wizard::isFinishing);
        assertNotNull(server.checkPassword(USER, "Newpass12"));
        // the login screen takes the new password and logs in with it
        shadowOf(login.requireActivity()).receiveResult(forgot, shadowOf(wizard).getResultCode(), shadowOf(wizard).getResultIntent());
        waitFor(() -> BICoreUserPreferences.getInstance().getIsLoggedIn(app));
    }

    @Test
    public void forgottenPasswordRefusesAWrongCodeAndUnequalPasswords() throws Exception {
        ChangePasswordActivity wizard = Robolectric.buildActivity(ChangePasswordActivity.class,
                new Intent(app, ChangePasswordActivity.class).setAction(ChangePasswordActivity.ACTION_ENTER_EMAIL)
                        .putExtra("username_key", USER)).setup().get();
        fill(shown(wizard), R.id.nextButton);
        waitFor(() -> shown(wizard).requireView().findViewById(R.id.emailButton) != null);
        fill(shown(wizard), R.id.emailButton);
        waitFor(() -> server.user(USER).has("pin") && shown(wizard).requireView().findViewById(R.id.pinEditText1) != null);
        String wrong = server.user(USER).get("pin").getAsString().equals("0000") ? "1111" : "0000";
        fill(shown(wizard), R.id.nextButton, R.id.pinEditText1, wrong.substring(0, 1), R.id.pinEditText2, wrong.substring(1, 2),
                R.id.pinEditText3, wrong.substring(2, 3), R.id.pinEditText4, wrong.substring(3));
        waitFor(() -> dialogText() != null);
        assertEquals(app.getString(R.string.forgot_password_view_alert_message_invalid_pin_entered), dialogText());

        wizard.acceptOperation(193, USER, server.user(USER).get("pin").getAsString());
        fill(shown(wizard), R.id.nextButton, R.id.passwordEditText, "Newpass12", R.id.passwordConfirmEditText, "Newpass13");
        assertEquals(app.getString(R.string.forgot_password_view_alert_message_validation_failed_new_password_does_not_match_repeated_new_password), dialogText());
        assertNotNull(server.checkPassword(USER, PASSWORD));
    }

    @Test
    public void changesThePasswordThenLogsInWithTheNewOne() throws Exception {
        bmpLogin(USER, PASSWORD);
        waitFor(() -> BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        SetupNewPasswordActivity activity = Robolectric.buildActivity(SetupNewPasswordActivity.class,
                new Intent(app, SetupNewPasswordActivity.class).putExtra(SetupNewPasswordActivity.USERNAME_KEY, USER)
                        .putExtra(SetupNewPasswordActivity.PASS_KEY, PASSWORD)).setup().get();
        fill(shown(activity), R.id.nextButton, R.id.newPasswordEditText, "Newpass12", R.id.newPasswordConfirmEditText, "Newpass12");
        Intent next = nextScreen();
        assertEquals(BMPLoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Newpass12", next.getStringExtra(BMPLoginActivity.PASSWORD_KEY));
        assertNotNull(server.checkPassword(USER, "Newpass12"));
    }

    @Test
    public void changePasswordRefusesAWeakPasswordAndAWrongOldOne() throws Exception {
        bmpLogin(USER, PASSWORD);
        waitFor(() -> BICoreUserPreferences.getInstance().getIsLoggedIn(app));
        SetupNewPasswordActivity activity = Robolectric.buildActivity(SetupNewPasswordActivity.class).setup().get();
        Fragment form = shown(activity);
        fill(form, R.id.nextButton, R.id.oldPasswordEditText, "Wrong123", R.id.newPasswordEditText, "newpass12",
                R.id.newPasswordConfirmEditText, "newpass12");
        assertEquals(app.getString(R.string.login_forgot_password_alert_message_password_not_strong), dialogText());

        fill(form, R.id.nextButton, R.id.newPasswordEditText, "Newpass12", R.id.newPasswordConfirmEditText, "Newpass12");
        waitFor(() -> app.getString(R.string.settings_change_password_view_alert_message_wrong_old_password).equals(dialogText()));
        assertNotNull(server.checkPassword(USER, PASSWORD));
    }

    @Test
    public void aCallRefusedAfterTheSessionExpiredLogsOut() throws Exception {
        signIn();
        server.expireSessions();
        Robolectric.buildActivity(GetUserDetailsActivity.class).setup();
        waitFor(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(LogoutActivity.class.getName());
        });
        assertFalse(BILoginUserPreferences.getInstance().hasActiveSession());
    }
}
