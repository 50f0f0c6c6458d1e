/*
 * Derives a 256-bit PBKDF2 key from a passphrase and salt, builds a device identity string from
 * the build fingerprint and serial, and turns a string into a lowercase hex MD5 digest.
 */
package dk.alririo.bmp.bicore.encryption;

import android.os.Build;

import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Utility methods
 */
public class EncryptionUtils {

    /**
     * Runs PBKDF2 with HMAC-SHA1 over the passphrase characters and salt for 1000 rounds and
     * returns the 256-bit derived key; both checked exceptions come straight from the factory
     * lookup and the derivation.
     */
    public static SecretKey generateKey(char[] passphraseOrPin, byte[] salt) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Number of PBKDF2 hardening rounds to use. Larger values increase
        // computation time. You should select a value that causes computation
        // to take >100ms.
        final int iterations = 1000;

        // Generate a 256-bit key
        final int outputKeyLength = 256;

        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec keySpec = new PBEKeySpec(passphraseOrPin, salt, iterations, outputKeyLength);
        SecretKey secretKey = secretKeyFactory.generateSecret(keySpec);
        return secretKey;
    }

    public static String getDeviceSerialNumber() {
        try {
            Class<?> classz = Build.class;
            // Reads Build.SERIAL through reflection; any failure, including an absent field, makes
            // the method return null.
            Field serial = classz.getField("SERIAL");
            return (String) serial.get(null);
        } catch (Exception e) {
            return null;
        }
    }
    /**
     * Appends the fingerprint, then the serial, with no separator and skipping either one if null,
     * so the result is empty when both are missing.
     */
    public static String getBuildFingerprintAndDeviceSerial() {
        StringBuilder result = new StringBuilder();
        String fingerprint = Build.FINGERPRINT;
        if (fingerprint != null) {
            result.append(fingerprint);
        }
        String serial = getDeviceSerialNumber();
        if (serial != null) {
            result.append(serial);
        }
        return result.toString();
    }

    public static final String getMD5Hash(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest
                    .getInstance("MD5");
            // Hashes the bytes in the platform default charset; a null s throws
            // NullPointerException, which is not caught here.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < messageDigest.length; i++) {
                // Masking with 0xFF turns the signed byte into 0 to 255 and the loop pads it to
                // two digits, e.g. byte 0x0A gives "a" then "0a", so a 16-byte digest always
                // yields 32 characters.
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & messageDigest[i]));
                while (h.length() < 2) {
                    h.insert(0, "0");
                }
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only when MD5 is unavailable.
        return "";
    }
}
