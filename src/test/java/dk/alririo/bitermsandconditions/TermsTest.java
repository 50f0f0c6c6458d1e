/*
 * Tests the terms step that follows login, using LoginTest's server, user and helpers. setUp seeds
 * two English terms versions and switches the static SHOW_TERMS_AND_CONDITIONS flag on; tearDown
 * switches it off again. termsAfterLogin signs in, builds CheckTermsActivity and then the terms
 * screen it starts. answer waits for the terms screen to finish, hands its result code back to
 * CheckTermsActivity and reports which screen opens next. TermsHandler.accepted maps a user id to
 * the terms version that user accepted.
 */
package dk.alririo.bitermsandconditions;

import static dk.alririo.bilogin.LoginTest.USER;
import static dk.alririo.bilogin.LoginTest.nextScreen;
import static dk.alririo.bilogin.LoginTest.shown;
import static dk.alririo.bilogin.LoginTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import dk.alririo.biappstandard.ui.startup.CheckTermsActivity;
import dk.alririo.biappstandard.ui.startup.SyncAfterLoginActivity;
import dk.alririo.bilogin.LoginTest;
import dk.alririo.bitermsandconditions.view.activities.TermsAndConditionsActivity;
import dk.alririo.common.utils.AppConstants;
import dk.alririo.pandora.ui.startup.LogoutActivity;
import standin.server.StandInServer;
import standin.server.TermsHandler;

/** The app turns AppConstants.SHOW_TERMS_AND_CONDITIONS off at its start (no terms after login); these tests turn it on. */
@RunWith(RobolectricTestRunner.class)
public class TermsTest {

    /**
     * TermsHandler's accepted map is what the tests read to see whether a version was stored.
     */
    private TermsHandler terms;
    private long userId;
    /**
     * checkTerms and termsScreen are set by termsAfterLogin and read by answer, so answer must
     * always come after it.
     */
    private CheckTermsActivity checkTerms;
    private Intent termsScreen;

    @Before
    public void setUp() {
        StandInServer server = LoginTest.startServer();
        userId = server.user(USER).get("userId").getAsLong();
        terms = server.area(TermsHandler.class);
        // Version "2" is the one the tests expect to be shown and stored; its text is "New terms".
        terms.terms("1", "en", "<p>Old terms</p>", true);
        terms.terms("2", "en", "<p>New terms</p>", true);
        AppConstants.SHOW_TERMS_AND_CONDITIONS = true;
    }

    @After
    public void tearDown() {
        // The flag is static, so it would otherwise stay on for later tests in the same process.
        AppConstants.SHOW_TERMS_AND_CONDITIONS = false;
    }

    private TermsAndConditionsActivity termsAfterLogin() throws InterruptedException {
        Intent check = LoginTest.signIn();
        // With the flag on, the sign-in must lead to CheckTermsActivity first.
        assertEquals(CheckTermsActivity.class.getName(), check.getComponent().getClassName());
        checkTerms = Robolectric.buildActivity(CheckTermsActivity.class, check).setup().get();
        // The terms screen's intent is kept so the same intent can be named when its result is
        // returned.
        termsScreen = nextScreen();
        return Robolectric.buildActivity(TermsAndConditionsActivity.class, termsScreen).setup().get();
    }

    /** Hands the terms screen's answer to CheckTermsActivity; returns the next screen. */
    private String answer(Activity screen) throws InterruptedException {
        waitFor(screen::isFinishing);
        // The two activities were built separately, so the terms screen's result code is handed to
        // CheckTermsActivity by hand, with no data intent.
        shadowOf(checkTerms).receiveResult(termsScreen, shadowOf(screen).getResultCode(), null);
        return nextScreen().getComponent().getClassName();
    }

    @Test
    public void newTermsAreShownAfterLoginAndAcceptingThemStoresThemAndLetsTheLoginGoOn() throws Exception {
        TermsAndConditionsActivity screen = termsAfterLogin();
        Fragment form = shown(screen);
        // The form group becomes visible once the terms have loaded.
        waitFor(() -> form.requireView().findViewById(R.id.formGroup).getVisibility() == View.VISIBLE);
        WebView text = form.requireView().findViewById(R.id.webView);
        // Robolectric's WebView shadow records the data of the last loadDataWithBaseURL call,
        // which must carry the newest version's text.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("New terms"));
        // Ticking the checkbox alone must end the terms screen with an accepting result.
        form.requireView().findViewById(R.id.checkbox).performClick();
        assertEquals(SyncAfterLoginActivity.class.getName(), answer(screen));
        assertEquals("2", terms.accepted.get(userId));
    }

    @Test
    public void rejectingTheTermsLogsOut() throws Exception {
        TermsAndConditionsActivity screen = termsAfterLogin();
        Fragment form = shown(screen);
        waitFor(() -> form.requireView().findViewById(R.id.formGroup).getVisibility() == View.VISIBLE);
        form.requireView().findViewById(R.id.leftButton).performClick();
        assertEquals(LogoutActivity.class.getName(), answer(screen));
        // A rejection must store no version for the user.
        assertEquals(null, terms.accepted.get(userId));
    }

    @Test
    public void termsAcceptedBeforeAreNotAskedAgain() throws Exception {
        // The user has already accepted the newest version, so the terms screen must finish
        // without any tap and let the login go on.
        terms.accepted.put(userId, "2");
        assertEquals(SyncAfterLoginActivity.class.getName(), answer(termsAfterLogin()));
    }
}
