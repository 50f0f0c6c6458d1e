/*
 * Stores user and app flags in one private SharedPreferences file, reached through a single lazily
 * created instance. Every getter and setter reopens that file from the Context it is passed, so
 * callers keep no reference to it. Each setter writes one key and saves with apply(), which queues
 * the disk write and returns without waiting. Getters fall back to false, 0 or an empty string
 * when a key was never written.
 */
package dk.alririo.bmp.bicore.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

/**
 * This is a singleton object for preference saving.
 */
public class BICoreUserPreferences
{
	private static BICoreUserPreferences instance;
	/**
	 * Every read and write uses this file name, so changing it makes all getters read a different,
	 * initially empty file and return their defaults.
	 */
	private final String USER_PREFERENCES = "bicore_user_preferences";
	private static final String USER_BASED_APP = "user_based";
	private static final String IS_DB_ENCRYPTED = "isDbEncrypted";
	private static final String IS_LOGGED_IN_KEY = "is_looged_in";
	private static final String USER_ID_KEY = "user_id";
	private static final String COOKIE_KEY="user_cookie";

	/**
	 * Creates the instance on the first call and returns that same one afterwards; it keeps no
	 * Context, so any Context may be passed to its methods.
	 */
	public static BICoreUserPreferences getInstance()
	{
		if (instance == null)
			instance = new BICoreUserPreferences();
		return instance;
	}

	private BICoreUserPreferences()
	{
	}

	private SharedPreferences getPreferences(Context context)
	{
		return context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Returns a new Editor on each call; edits made through it are stored only once the caller
	 * calls apply() or commit() on it.
	 */
	public Editor getPreferencesEditor(Context context)
	{
		return getPreferences(context).edit();
	}

	public void setAcraDisable(Context context, boolean disable)
	{
		Editor e = getPreferencesEditor(context);
		// This key is written as a literal rather than through a constant, and no getter in this
		// class reads it back.
		e.putBoolean("acra.disable", disable);
		e.apply();
	}

	public void setUserBased(Context context, boolean userBased)
	{
		Editor e = getPreferencesEditor(context);
		e.putBoolean(USER_BASED_APP, userBased);
		e.apply();
	}

	public boolean getUserBased(Context context)
	{
		return getPreferences(context).getBoolean(USER_BASED_APP, false);
	}

	public void setIsDbEncrypted(Context context, boolean isDbEncrypted)
	{
		Editor e = getPreferencesEditor(context);
		e.putBoolean(IS_DB_ENCRYPTED, isDbEncrypted);
		e.apply();
	}

	public boolean getIsDbEncrypted(Context context)
	{
		return getPreferences(context).getBoolean(IS_DB_ENCRYPTED, false);
	}
	public void setIsLoggedIn(Context context, boolean isLoggedIn)
	{
		Editor e = getPreferencesEditor(context);
		e.putBoolean(IS_LOGGED_IN_KEY, isLoggedIn);
		e.apply();
	}
	public boolean getIsLoggedIn(Context context)
	{
		return getPreferences(context).getBoolean(IS_LOGGED_IN_KEY, false);
	}
	public long getUserId(Context context)
	{
		// Returns 0 both when no id was saved and when 0 was saved, so the two cases look the same
		// to a caller.
		return getPreferences(context).getLong(USER_ID_KEY, 0L);
	}
	public void setUserId(Context context, long id)
	{
		Editor e = getPreferencesEditor(context);
		e.putLong(USER_ID_KEY, id);
		e.apply();
	}
	public void setCookie(Context context, String cookie)
	{
		Editor e = getPreferencesEditor(context);
		e.putString(COOKIE_KEY, cookie);
		e.apply();
	}
	public String getCookie(Context context)
	{
		return getPreferences(context).getString(COOKIE_KEY, "");
	}
	/**
	 * Currently does nothing.
	 * @param context
	 */
	public void clearAllUserPreferences(Context context)
	{
		//TODO implement recommended way to reset the fields and save out the values
	}
}
