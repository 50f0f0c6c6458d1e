/*
 * Wraps one SharedPreferences file so that each value is stored as Base64 of a random 16-byte IV
 * followed by AES/CBC ciphertext, and names can be replaced by a keyed SHA-256 hash. getInstance
 * caches one object per file name and key flag. The constructor derives the AES key from a
 * constant and a salt. put, getString and containsKey all pass the name through toKey before they
 * touch the file.
 */
package dk.alririo.bmp.bicore.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.encryption.EncryptionUtils;
import dk.alririo.bmp.bicore.log.LogsHandler;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * SharedPreferences file whose values (and, if asked, keys) are stored AES encrypted.
 */
public class SecurePreferences {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    /**
     * The cache key is "name:flag", so the same file opened with and without key hashing gives two
     * separate instances.
     */
    private static final Map<String, SecurePreferences> instances = new HashMap<>();

    private final SharedPreferences preferences;
    private final boolean encryptKeys;
    private final SecretKeySpec key;

    public static synchronized SecurePreferences getInstance(Context context, String preferenceName, boolean encryptKeys) {
        String id = preferenceName + ":" + encryptKeys;
        SecurePreferences instance = instances.get(id);
        if (instance == null) {
            // The application context is used so that the cached instance does not hold on to the
            // caller's own context.
            instance = new SecurePreferences(context.getApplicationContext(), preferenceName, encryptKeys);
            instances.put(id, instance);
        }
        return instance;
    }

    private SecurePreferences(Context context, String preferenceName, boolean encryptKeys) {
        this.preferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        this.encryptKeys = encryptKeys;
        try {
            // Salting with the package name plus the file name gives each preference file its own
            // key, so a value copied between files does not decrypt.
            byte[] salt = (context.getPackageName() + preferenceName).getBytes(StandardCharsets.UTF_8);
            SecretKey secret = EncryptionUtils.generateKey(BmpConstants.SECURE_KEY.toCharArray(), salt);
            this.key = new SecretKeySpec(secret.getEncoded(), "AES");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void put(String key, String value) {
        if (value == null) {
            // A null value removes the entry instead of storing an encrypted null; apply writes
            // asynchronously.
            preferences.edit().remove(toKey(key)).apply();
        } else {
            preferences.edit().putString(toKey(key), encrypt(value)).apply();
        }
    }

    public boolean containsKey(String key) {
        return preferences.contains(toKey(key));
    }

    /**
     * @return the stored value, or null when it is missing or cannot be decrypted.
     */
    public String getString(String key) {
        String stored = preferences.getString(toKey(key), null);
        return stored == null ? null : decrypt(stored);
    }

    private String toKey(String key) {
        if (!encryptKeys) {
            return key;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The AES key is fed in before the name, so a name always maps to the same stored name
            // within this file, and the stored names do not show the plain ones.
            digest.update(this.key.getEncoded());
            return Base64.encodeToString(digest.digest(key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String encrypt(String value) {
        try {
            byte[] iv = new byte[16];
            // A fresh IV for each write makes equal values store as different strings. A 5-byte
            // value pads to 16 ciphertext bytes, which is 32 bytes with the IV and 44 Base64
            // characters.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(encrypted, 0, out, iv.length, encrypted.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private String decrypt(String stored) {
        try {
            byte[] in = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Splits the stored bytes back into the 16-byte IV and the ciphertext after it. Bad
            // Base64 or input shorter than 16 bytes raises IllegalArgumentException, which is
            // logged and becomes null, as a padding failure does.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(in, 0, 16));
            return new String(cipher.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            LogsHandler.logException(e);
            return null;
        }
    }
}
