/*
 * Static checks for biometric support: the platform version for BiometricPrompt, and fingerprint
 * hardware and enrollment through FingerprintManagerCompat.
 */
package dk.alririo.bmp.biometric;

import android.content.Context;
import android.os.Build;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

/**
 * What the device offers for biometric sign-in.
 */
public class BiometricUtils {

    /**
     * BiometricPrompt (Android 9 and later) handles enrollment itself.
     */
    public static boolean isBiometricPromptEnabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isHardwareSupported(Context context) {
        // FingerprintManagerCompat returns false below Android 6.0, so this is false there
        // whatever the hardware.
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    /**
     * @return true when at least one fingerprint is enrolled on the device.
     */
    public static boolean isFingerprintAvailable(Context context) {
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }
}
