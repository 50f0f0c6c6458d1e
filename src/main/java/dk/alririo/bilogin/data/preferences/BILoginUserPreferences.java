/*
 * Wraps one private SharedPreferences file holding the session flags, the chosen Azure
 * configuration name, a user hint and the serialized AppAuth AuthState. A lazily created shared
 * instance takes its context from BaseApplicationController. Every accessor reopens the same named
 * file, so any instance sees the same values. Writes use apply, so they reach memory at once and
 * disk asynchronously.
 */
package dk.alririo.bilogin.data.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.common.BaseApplicationController;

import net.openid.appauth.AuthState;

import org.json.JSONException;

public class BILoginUserPreferences {
	private static BILoginUserPreferences instance;
	public static final String OPEN_ID_STATE = "stateJson";

	private final Context context;
	private final String HAS_ACTIVE_SESSION = "hasActiveSession";
	private final String KEEP_ME_LOGGED_IN = "KEEP_ME_LOGGED_IN";
	private final String CURRENT_AZURE_DETAILS_NAME = "CURRENT_AZURE_DETAILS_NAME";
	private final String AZURE_USER_HINT = "AZURE_USER_HINT";

	/**
	 * Creates the instance on the first call. The constructor is also public, so separate
	 * instances can exist, but they share the same stored data.
	 */
	public static BILoginUserPreferences getInstance() {
		if (instance == null) {
			instance = new BILoginUserPreferences();
		}
		return instance;
	}

	public BILoginUserPreferences() {
		context = BaseApplicationController.getInstance();
	}

	private SharedPreferences getPreferences() {
		return context.getSharedPreferences("BILoginUserPreferences", Context.MODE_PRIVATE);
	}

	/**
	 * The lint warning is suppressed because the editor is handed back to callers, and each of
	 * them finishes it with apply.
	 */
	@SuppressLint("CommitPrefEdits")
	private SharedPreferences.Editor getPreferencesEditor() {
		return getPreferences().edit();
	}

	public boolean hasActiveSession() {
		return getPreferences().getBoolean(HAS_ACTIVE_SESSION, false);
	}

	public void setHasActiveSession(boolean hasActiveSession) {
		SharedPreferences.Editor editor = getPreferencesEditor();
		editor.putBoolean(HAS_ACTIVE_SESSION, hasActiveSession);
		editor.apply();
	}

	public long getKeepMeLoggedInUntil() {
		// Returns 0 when the value was never set.
		return getPreferences().getLong(KEEP_ME_LOGGED_IN, 0);
	}

	public void setKeepMeLoggedInUntil(long keepMeLoggedInUntil) {
		SharedPreferences.Editor editor = getPreferencesEditor();
		editor.putLong(KEEP_ME_LOGGED_IN, keepMeLoggedInUntil);
		editor.apply();
	}

	public String getCurrentAzureDetailsName() {
		// Falls back to "default", the name SyncWithDBLoginManager gives to the server's main
		// Azure configuration.
		return getPreferences().getString(CURRENT_AZURE_DETAILS_NAME, "default");
	}

	public void setCurrentAzureDetailsName(String azureDetailsName) {
		SharedPreferences.Editor editor = getPreferencesEditor();
		editor.putString(CURRENT_AZURE_DETAILS_NAME, azureDetailsName);
		editor.apply();
	}

	public String getAzureUserHint() {
		return getPreferences().getString(AZURE_USER_HINT, null);
	}

	public void setAzureUserHint(String azureUserHint) {
		SharedPreferences.Editor editor = getPreferencesEditor();
		editor.putString(AZURE_USER_HINT, azureUserHint);
		editor.apply();
	}

	/**
	 * Clears all stored preferences.
	 */
	public void clearAllUserPreferences() {
		// OPEN_ID_STATE lives in the same file, so this also drops the stored AuthState.
		getPreferences().edit().clear().apply();
	}

	/**
	 * Gets an AuthState object from shared preferences.  Will return a new object if nothing is
	 * currently stored (under {@link #OPEN_ID_STATE}).
	 */
	public AuthState getOpenIdAuthState() {
		String stateJson = getPreferences().getString(OPEN_ID_STATE, null);
		AuthState authState;
		if (stateJson != null) {
			try {
				// Unreadable JSON is logged and replaced with an empty AuthState, and the bad
				// value stays stored until the next set or clear.
				authState = AuthState.jsonDeserialize(stateJson);
			} catch (JSONException e) {
				LogsHandler.logException(e);
				authState = new AuthState();
			}
		} else {
			authState = new AuthState();
		}
		return authState;
	}

	/**
	 * Updates the current AuthState object stored in shared preferences.
	 */
	public void setOpenIdAuthState(AuthState authState) {
		// Requires a non-null authState, since it is serialized before it is stored.
		getPreferencesEditor()
				.putString(OPEN_ID_STATE, authState.jsonSerializeString())
				.apply();
	}

	/**
	 * Clears stored AuthState.
	 */
	public void clearOpenIdAuthState() {
		getPreferencesEditor().remove(OPEN_ID_STATE).apply();
	}
}
