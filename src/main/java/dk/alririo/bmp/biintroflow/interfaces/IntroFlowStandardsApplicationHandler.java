/*
 * Base class an application extends to react to the intro flow. It builds the ordered list of
 * steps to show, and it receives the cancel and end notifications along with the notification data
 * from the activity's launch intent. By default the two toggle callbacks store the user's choice
 * in BIIntroFlowUserPreferences. getIntroflowSteps reads those same flags, so a stored enabled
 * value can drop its step the next time the list is built.
 */
package dk.alririo.bmp.biintroflow.interfaces;

import dk.alririo.bmp.biintroflow.preferences.BIIntroFlowUserPreferences;
import dk.alririo.bmp.biintroflow.ui.intro.IntroFlowProvider;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.bmp.biometric.BiometricUtils;
import dk.alririo.common.BaseApplicationController;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implement this interface in your application to define onClick behaviour
 */

public abstract class IntroFlowStandardsApplicationHandler {

    public abstract void onIntroFlowCanceled(Serializable notificationData);

    public abstract void onIntroFlowEnded(Serializable notificationData);

    /**
     * An override that does not call super stops the biometrics choice from being stored.
     */
    public void onBiometricsEnabled(boolean enabled) {
        BIIntroFlowUserPreferences.getInstance().setBiometricsEnabled(enabled);
    }

    public void onNotificationsEnabled(boolean enabled) {
        BIIntroFlowUserPreferences.getInstance().setNotificationsEnabled(enabled);
    }

    public ArrayList<IntroStep> getIntroflowSteps() {
        ArrayList<IntroStep> steps = new ArrayList<>();

        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();

        boolean deviceCapable = BiometricUtils.isHardwareSupported(baseApplicationController);
        // Enrollment counts only on capable hardware, and either the biometric prompt check or an
        // available fingerprint is enough.
        boolean enrolledBiometrics = deviceCapable && (BiometricUtils.isBiometricPromptEnabled() || BiometricUtils
                .isFingerprintAvailable(baseApplicationController));

        // A capable device without enrollment always gets the biometrics step, and an enrolled
        // device gets it only while the stored flag is false. A device without capable hardware
        // never gets it.
        if (deviceCapable) {
            if (enrolledBiometrics) {
                if (!BIIntroFlowUserPreferences.getInstance().getBiometricsEnabled()) {
                    steps.add(IntroFlowProvider.getEnableBiometricsOnDeviceIntroStep());
                }
            } else {
                steps.add(IntroFlowProvider.getEnableBiometricsOnDeviceIntroStep());
            }
        }

        if (!BIIntroFlowUserPreferences.getInstance().getNotificationsEnabled()){
            steps.add(IntroFlowProvider.getEnableNotificationsIntroStep());
        }

        // Example: a capable, enrolled device with biometrics stored true and notifications stored
        // false gives notifications, news, ideas. The list always ends with these two info steps
        // and so holds two to four steps.
        steps.add(IntroFlowProvider.getNewsInfoIntroStep());
        steps.add(IntroFlowProvider.getIdeasInfoIntroStep());

        return steps;
    }
}
