/*
 * Lazily created singleton that returns a 64-byte database key kept in a SecurePreferences store.
 * The key is generated on the first call and reused afterwards. It lives apart from the
 * user_preferences file that UserPreferences.clearAllUserPreferences empties.
 */
package dk.alririo.biappstandard.preferences;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import dk.alririo.bmp.bicore.utils.SecurePreferences;

import java.security.SecureRandom;

public class NonClearableUserPreferences {
    private final static String DB_ENCRYPTION_KEY_64_BYTES = "db_encryption_key_64_password";

    private static NonClearableUserPreferences instance;

    public static NonClearableUserPreferences getInstance() {
        if (instance == null) {
            instance = new NonClearableUserPreferences();
        }
        return instance;
    }

    public byte[] getDbPassword(Context context) {
        SecurePreferences securePreferences = SecurePreferences.getInstance(context, "ptsd_user_private_preferences", true);
        String s;
        if (securePreferences.containsKey(DB_ENCRYPTION_KEY_64_BYTES)) {
            s = securePreferences.getString(DB_ENCRYPTION_KEY_64_BYTES);
        } else {
            s = null;
        }
        // A missing or empty value triggers a new key: 64 random bytes encode to 88 Base64
        // characters, and with DEFAULT a line break is added, which decoding ignores.
        if (TextUtils.isEmpty(s)) {
            // generate and store a new random database key
            byte[] bytes = new byte[64];
            new SecureRandom().nextBytes(bytes);
            s = Base64.encodeToString(bytes, Base64.DEFAULT);
            securePreferences.put(DB_ENCRYPTION_KEY_64_BYTES, s);
        }
        // Each call decodes the stored text back into the same 64 bytes for as long as the stored
        // value is unchanged.
        return Base64.decode(s, Base64.DEFAULT);
    }
}
