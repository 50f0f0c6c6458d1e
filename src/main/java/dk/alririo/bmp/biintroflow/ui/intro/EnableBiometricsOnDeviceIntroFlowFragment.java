/*
 * Intro step page that sends the user to the system security settings to enroll biometrics and
 * checks the device again when they come back. If biometrics are now enrolled, it reports them as
 * enabled to the application's handler. In every case it then advances the flow.
 */
package dk.alririo.bmp.biintroflow.ui.intro;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import dk.alririo.bmp.bicore.BIController;
import dk.alririo.bmp.biintroflow.interfaces.IIntroFlowStandardApplication;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.bmp.biometric.BiometricUtils;
import dk.alririo.common.BaseApplicationController;

public class EnableBiometricsOnDeviceIntroFlowFragment extends IntroFlowFragment {

    /**
     * Request code that links the settings result back to this fragment in onActivityResult.
     */
    protected static final int ENABLE_BIOMETRICS_ACTION = 10;

    public static EnableBiometricsOnDeviceIntroFlowFragment newInstance(IntroStep data) {
        EnableBiometricsOnDeviceIntroFlowFragment myFragment = new EnableBiometricsOnDeviceIntroFlowFragment();

        Bundle args = new Bundle();
        args.putParcelable(IntroFlowActivity.INTRO_STEP_KEY, data);
        myFragment.setArguments(args);
        myFragment.setRetainInstance(false);


        return myFragment;
    }

    @Override
    protected void onRightButtonClick() {
        Intent intent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
        // The flow advances when the result arrives, so a last page does not end the flow first.
        startActivityForResult(intent, ENABLE_BIOMETRICS_ACTION);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored here. Neither resultCode nor data is read, so leaving
        // settings with the back button still advances the flow.
        if (requestCode == ENABLE_BIOMETRICS_ACTION) {
            boolean deviceCapable = BiometricUtils.isHardwareSupported(getContext());
            // This is the same capability and enrollment test the handler uses when it builds the
            // step list.
            boolean enrolledBiometrics = deviceCapable && (BiometricUtils.isBiometricPromptEnabled() || BiometricUtils
                    .isFingerprintAvailable(getContext()));
            // Only a positive outcome is reported. When nothing is enrolled, no false is written
            // and any earlier stored value is kept.
            if (enrolledBiometrics)
                ((IIntroFlowStandardApplication) BaseApplicationController.getInstance()).getIntroFlowStandardsApplicationHandler().onBiometricsEnabled(true);
            getActivityController().acceptOperation(BIController.GO_NEXT);
        }
    }

}
