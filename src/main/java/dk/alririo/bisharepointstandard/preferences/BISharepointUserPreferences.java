/*
 * Gives lazy single-instance access to a private SharedPreferences file for SharePoint user
 * settings, looked up through the application context on every call.
 */
package dk.alririo.bisharepointstandard.preferences;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import dk.alririo.common.BaseApplicationController;

@SuppressLint("CommitPrefEdits")
public class BISharepointUserPreferences {

	private static BISharepointUserPreferences instance;

	private final String USER_PREFERENCES = "bisharepoint_user_preferences";

	public static BISharepointUserPreferences getInstance() {

		if (instance == null) {
			instance = new BISharepointUserPreferences();
		}
		return instance;
	}

	SharedPreferences getPreferences() {

		return BaseApplicationController.getInstance().getSharedPreferences(
		   USER_PREFERENCES, Context.MODE_PRIVATE
		);
	}

	/**
	 * The editor's changes take effect only once the caller calls apply or commit.
	 */
	SharedPreferences.Editor getPreferencesEditor() {

		return getPreferences().edit();
	}

	public void clearAllUserPreferences() {

		// Removes every key in this preferences file; apply writes the change asynchronously.
		getPreferences().edit().clear().apply();
	}

}
