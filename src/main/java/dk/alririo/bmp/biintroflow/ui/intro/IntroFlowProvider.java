/*
 * Builds the IntroStep pages of the intro flow and picks the biometrics page that fits the device.
 * Each factory returns a fresh step with its own id, text and image resources. The three
 * biometrics steps and the notifications step are anonymous subclasses that override
 * getFragmentInstance to create their own fragment type, while the news and ideas steps use the
 * default IntroFlowFragment. getBiometricsIntroSteps reads the hardware state from BiometricUtils
 * and a saved preference to choose which biometrics step, if any, to return.
 */
package dk.alririo.bmp.biintroflow.ui.intro;

import androidx.fragment.app.Fragment;

import dk.alririo.bmp.biintroflow.R;
import dk.alririo.bmp.biintroflow.preferences.BIIntroFlowUserPreferences;
import dk.alririo.bmp.biintroflow.ui.intro.adapter.IntroStep;
import dk.alririo.bmp.biometric.BiometricUtils;
import dk.alririo.common.BaseApplicationController;

import java.util.ArrayList;

public class IntroFlowProvider {

    /**
     * Step ids are stored in IntroStep.id and logged by the adapter; each factory below uses a
     * different one.
     */
    public static final int ENABLE_BIOMETRICS_ON_DEVICE = 1;
    public static final int BIOMETRICS_DISABLED_IN_APP = 2;
    public static final int BIOMETRICS_ENABLED_IN_APP = 6;
    public static final int ENABLE_NOTIFICATIONS = 3;
    public static final int NEWS_INFO = 4;
    public static final int IDEAS_INFO = 5;

    public static IntroStep getEnableBiometricsOnDeviceIntroStep() {
        return new IntroStep(ENABLE_BIOMETRICS_ON_DEVICE, R.string.intro_biometric_title, R.string.intro_biometric_not_enrolled_message, R.string.btn_title_not_now,
                R.string.intro_notifications_button_activate, R.drawable.ic_new_introflow_biometrics) {
            @Override
            public Fragment getFragmentInstance() {
                return EnableBiometricsOnDeviceIntroFlowFragment.newInstance(this);
            }
        };
    }

    public static IntroStep getBiometricsDisabledInAppIntroStep() {
        return new IntroStep(BIOMETRICS_DISABLED_IN_APP, R.string.intro_biometric_title, R.string.intro_biometric_message, R.string.btn_title_not_now,
                R.string.intro_notifications_button_activate, R.drawable.ic_new_introflow_biometrics) {
            @Override
            public Fragment getFragmentInstance() {
                return BiometricsDisabledInAppIntroFlowFragment.newInstance(this);
            }
        };
    }

    public static IntroStep getBiometricsEnabledInAppIntroStep() {
        return new IntroStep(BIOMETRICS_ENABLED_IN_APP, R.string.intro_biometrics_enabled_in_app_title_description, R.string.intro_biometrics_enabled_in_app_subtitle_description, R.string.btn_title_turn_off,
                    R.string.btn_title_next, R.drawable.ic_new_introflow_biometrics) {
                @Override
                public Fragment getFragmentInstance() {
                    return BiometricsEnabledInAppIntroFlowFragment.newInstance(this);
                }
            };
    }

    public static IntroStep getEnableNotificationsIntroStep() {
        return new IntroStep(ENABLE_NOTIFICATIONS, R.string.intro_notifications_title_description, R.string.intro_notifications_subtitle_description, R.string.btn_title_not_now,
                R.string.intro_notifications_button_activate, R.drawable.ic_new_introflow_notifications) {
            @Override
            public Fragment getFragmentInstance() {
                return EnableNotificationsIntroFlowFragment.newInstance(this);
            }
        };
    }

    public static IntroStep getNewsInfoIntroStep() {
        return new IntroStep(NEWS_INFO, R.string.intro_news_title_description, R.string.intro_news_subtitle_description, R.string.intro_button_skip,
                R.string.btn_title_next, R.drawable.ic_new_introflow_news);
    }

    public static IntroStep getIdeasInfoIntroStep() {
        return new IntroStep(IDEAS_INFO, R.string.intro_ideas_title_description, R.string.intro_ideas_subtitle_description, R.string.intro_button_skip,
                R.string.btn_title_next, R.drawable.ic_new_introflow_ideation);
    }

    /**
     * Returns a list with at most one step, and an empty list when the hardware check fails. With
     * hardware supported, the biometric prompt enabled and the biometrics preference off, it gives
     * the enable-on-device step. The same with the preference on gives the enabled-in-app step.
     * With hardware supported, the prompt not enabled and no fingerprint available, it also gives
     * the enable-on-device step.
     */
    public static ArrayList<IntroStep> getBiometricsIntroSteps() {
        ArrayList<IntroStep> steps = new ArrayList<>();
        BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();

        boolean isHardwareSupported = BiometricUtils.isHardwareSupported(baseApplicationController);
        boolean isEnabledOnDevice = false;
        if (isHardwareSupported) {
            // When the prompt check passes, the device counts as enabled without the fingerprint
            // check.
            if (BiometricUtils.isBiometricPromptEnabled()) {
                isEnabledOnDevice = true;
            } else {
                isEnabledOnDevice = BiometricUtils.isFingerprintAvailable(baseApplicationController);
            }
        }

        if (isHardwareSupported) {
            if (isEnabledOnDevice) {
                BIIntroFlowUserPreferences preferences = BIIntroFlowUserPreferences.getInstance();
                // The app preference is read only once the device is known to be enabled.
                if (!preferences.getBiometricsEnabled()) {
                    steps.add(getEnableBiometricsOnDeviceIntroStep());
                } else {
                    steps.add(getBiometricsEnabledInAppIntroStep());
                }
            } else {
                // Reached when the prompt check fails and no fingerprint is available; it uses the
                // same step as the preference-off case.
                steps.add(getEnableBiometricsOnDeviceIntroStep());
            }
        }
        return steps;
    }
}
