/*
 * Drives IntroFlowActivity under Robolectric and checks what its pages change. open builds the
 * launching intent with the from-settings flag and an optional step list, page finds the fragment
 * at the ViewPager's current index, and tap clicks a button in that fragment's view. The
 * BIIntroFlowUserPreferences singleton is shared with the activity, so flags set before opening
 * and read after tapping show what the flow changed. The biometrics tests report a fingerprint
 * feature and detected hardware through Robolectric shadows before asking IntroFlowProvider for
 * steps, and they answer the device-settings screen with receiveResult.
 */
package dk.alririo.bmp.biintroflow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.provider.Settings;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;

import dk.alririo.bmp.biintroflow.preferences.BIIntroFlowUserPreferences;
import dk.alririo.bmp.biintroflow.ui.intro.IntroFlowActivity;
import dk.alririo.bmp.biintroflow.ui.intro.IntroFlowProvider;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.bilogin.views.activities.GetUserDetailsActivity;

/** The intro flow screens, from settings and after login, and its biometrics and notifications steps. */
@RunWith(RobolectricTestRunner.class)
public class IntroFlowTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final BIIntroFlowUserPreferences preferences = BIIntroFlowUserPreferences.getInstance();

    /**
     * Leaving the steps out when null lets the activity choose its own steps, as the after-login
     * path does.
     */
    private IntroFlowActivity open(boolean fromSettings, ArrayList<IntroStep> steps) {
        Intent intent = new Intent(app, IntroFlowActivity.class).putExtra(IntroFlowActivity.STARTED_FROM_SETTINGS_KEY, fromSettings);
        if (steps != null) intent.putParcelableArrayListExtra(IntroFlowActivity.INTRO_STEP_KEY, steps);
        return Robolectric.buildActivity(IntroFlowActivity.class, intent).setup().get();
    }

    private static Fragment page(IntroFlowActivity activity) {
        androidx.viewpager.widget.ViewPager pager = activity.findViewById(R.id.viewPager);
        // Indexing the manager's fragments by the pager's current item relies on that list holding
        // one fragment per page, in page order.
        return activity.getSupportFragmentManager().getFragments().get(pager.getCurrentItem());
    }

    private static void tap(IntroFlowActivity activity, int button) {
        page(activity).getView().findViewById(button).performClick();
    }

    @Test
    public void afterLoginGoesThroughTheAppsStepsOnToTheUserDetails() {
        // The flag must be on for the flow to run after login; the end of the flow clears it
        // again.
        preferences.setIntroflowEnabled(true);
        IntroFlowActivity activity = open(false, null);
        assertEquals(app.getString(R.string.tutorial_title_1), ((TextView) page(activity).getView().findViewById(R.id.titleText)).getText().toString());
        // Four right-button taps carry the flow past its last page, which clears the flag and
        // starts GetUserDetailsActivity.
        for (int step = 0; step < 4; step++) tap(activity, R.id.rightButton);
        assertFalse(preferences.getIntroflowEnabled());
        assertEquals(GetUserDetailsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theBiometricsStepFollowsTheDeviceAndTurnsBiometricsOnLikeTheNotificationsStep() {
        // Without fingerprint hardware reported, the provider offers no biometrics steps at all.
        assertTrue(IntroFlowProvider.getBiometricsIntroSteps().isEmpty());
        // a device with a fingerprint reader
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        ArrayList<IntroStep> steps = IntroFlowProvider.getBiometricsIntroSteps();
        steps.add(IntroFlowProvider.getEnableNotificationsIntroStep());
        // Opened from settings with the biometrics steps followed by the notifications step as the
        // last page.
        IntroFlowActivity activity = open(true, steps);
        tap(activity, R.id.rightButton);
        // The first tap on the biometrics page opens the device security settings with
        // startActivityForResult instead of moving on.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_SECURITY_SETTINGS, settings.intent.getAction());
        // back from the device settings: on Android 9 and later the biometric prompt counts as set up
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertTrue(preferences.getBiometricsEnabled());
        // The provider reads the preference, so with biometrics on, its first biometrics step is
        // now the in-app enabled one.
        assertEquals(IntroFlowProvider.BIOMETRICS_ENABLED_IN_APP, IntroFlowProvider.getBiometricsIntroSteps().get(0).id);

        // The pager is now on the notifications page, the last one, so this tap turns
        // notifications on and closes the flow.
        tap(activity, R.id.rightButton);
        assertTrue(preferences.getNotificationsEnabled());
        assertTrue(activity.isFinishing());
    }

    /** As the last page opened from settings, the biometrics step waits for the device settings before it ends the flow. */
    @Test
    public void aLastBiometricsStepTurnsBiometricsOnBeforeTheFlowEnds() {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ((ShadowFingerprintManager) Shadow.extract(app.getSystemService(FingerprintManager.class))).setIsHardwareDetected(true);
        ArrayList<IntroStep> steps = new ArrayList<>();
        steps.add(IntroFlowProvider.getEnableBiometricsOnDeviceIntroStep());
        IntroFlowActivity activity = open(true, steps);
        tap(activity, R.id.rightButton);
        // The flow stays open while it waits for the settings screen to return.
        assertFalse(activity.isFinishing());
        // The settings result, even a cancel, turns biometrics on and then ends the flow because
        // no page follows.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue(preferences.getBiometricsEnabled());
        assertTrue(activity.isFinishing());
    }
}
