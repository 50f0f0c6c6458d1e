/*
 * Keeps the signed-in user and a few account flags in a private SharedPreferences file, with the
 * password split out into a separate SecurePreferences store. setUser serialises the model with
 * Gson, moves any password to that store and saves the rest as JSON. getUserModel rebuilds a
 * UserModel field by field from that JSON and fills the password back in from the store. The class
 * also hands out decreasing negative ids for locally created users and groups and holds the
 * password-set and public-user flags, all through the single instance from getInstance.
 */
package dk.alririo.bmp.biauthentication.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import dk.alririo.bmp.biauthentication.models.UserModel;
import dk.alririo.bmp.bicore.utils.SecurePreferences;

import org.json.JSONException;
import org.json.JSONObject;

public class BIAuthentificationUserPreferences {

    public static final String USER_MODEL_KEY = "user_model";
    public static final String USER_PASSWORD_KEY = "user_password";
    public static final String IS_PASSWORD_SET = "IS_PASSWORD_SET";
    public static final String LAST_INSERTED_USER_MODEL_ID = "LAST_INSERTED_USER_MODEL_ID";
    public static final String LAST_INSERTED_USER_GROUP_ID = "LAST_INSERTED_USER_GROUP_ID";

    public static final String SHOULD_DISPLAY_PUBLIC_USER = "SHOULD_DISPLAY_PUBLIC_USER";

    private static BIAuthentificationUserPreferences instance;

    private final String USER_PREFERENCES = "biathentication_user_preferences";
    public static final String USER_ENCRYPTED_PREFS = "encrypted_prefs";

    private BIAuthentificationUserPreferences() {

    }

    public static BIAuthentificationUserPreferences getInstance() {
        if (instance == null) {
            instance = new BIAuthentificationUserPreferences();
        }
        return instance;
    }

    //get BIAthentication preferences
    public SharedPreferences getPreferences(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE);
        return prefs;
    }

    //get BIAthentication preferences editor.
    public SharedPreferences.Editor getPreferencesEditor(Context context) {
        return getPreferences(context).edit();
    }


    //set current user
    public void setUser(Context context, UserModel user) {
        SharedPreferences.Editor prefsEditor = getPreferencesEditor(context);
        Gson gson = new GsonBuilder().create();
        // Working on the JSON tree lets the password key be removed before saving, so the stored
        // user JSON never includes it.
        JsonObject userTree = gson.toJsonTree(user).getAsJsonObject();
        JsonElement password = userTree.remove("password");
        // Gson leaves null fields out by default, so with a null password nothing is removed and
        // the password already in the secure store stays as it is.
        if (password != null && !password.isJsonNull()) {
            setUserPassword(context, password.getAsString());
        }
        String userString = gson.toJson(userTree);
        prefsEditor.putString(USER_MODEL_KEY, userString);
        prefsEditor.apply();
    }

    //get current user
    public UserModel getUserModel(Context context) {
        SharedPreferences prefs = getPreferences(context);
        // With nothing saved, "{}" yields a UserModel whose only filled field is the password read
        // from the secure store.
        String response = prefs.getString(USER_MODEL_KEY, "{}");
        UserModel userModel = null;
        try {
            JSONObject jsonObject = new JSONObject(response);
            userModel = new UserModel();

            if (jsonObject.has("userId")) {
                userModel.setUserId(jsonObject.getLong("userId"));
            }
            if (jsonObject.has("id")) {
                userModel.setId(jsonObject.getLong("id"));
            }
            if (jsonObject.has("name")) {
                userModel.setName(jsonObject.getString("name"));
            }
            if (jsonObject.has("username")) {
                userModel.setUsername(jsonObject.getString("username"));
            }
            if (jsonObject.has("email")) {
                userModel.setEmail(jsonObject.getString("email"));
            }
            // JSON written by setUser has no password key, so the password normally comes from the
            // secure store; a password key is used only if the JSON holds one.
            if (jsonObject.has("password")) {
                userModel.setPassword(jsonObject.getString("password"));
            } else {
                userModel.setPassword(getUserPassword(context));
            }
            if (jsonObject.has("phone")) {
                userModel.setPhone(jsonObject.getString("phone"));
            }
            if (jsonObject.has("profileImageUrl")) {
                userModel.setProfileImageUrl(jsonObject.getString("profileImageUrl"));
            }
            if (jsonObject.has("keyValues")) {
                userModel.setKeyValues(jsonObject.getString("keyValues"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return userModel;
    }

    //store user password
    public void setUserPassword(Context context, String password) {
        SecurePreferences.getInstance(context, USER_ENCRYPTED_PREFS, true).put(USER_PASSWORD_KEY, password);
    }

    //get user password
    public String getUserPassword(Context context) {
        return SecurePreferences.getInstance(context, USER_ENCRYPTED_PREFS, true).getString(USER_PASSWORD_KEY);
    }

    /**
     * Uses the same preferences file as getPreferences, so the flag sits next to the saved user.
     */
    public void setUserHasPassword(Context context, boolean isPasswordSet) {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCES,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(IS_PASSWORD_SET, isPasswordSet);
        editor.apply();
    }

    public Boolean isPasswordSet(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(USER_PREFERENCES,
                Context.MODE_PRIVATE);
        return prefs.getBoolean(IS_PASSWORD_SET, false);
    }

    //increment decrement user model last inserted id
    public long incrementUserModelLastInsertId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Values only go down: with nothing stored, the first call returns -3, then -4 and so on.
        // The int is widened to long on return.
        int id = prefs.getInt(LAST_INSERTED_USER_MODEL_ID, -2);
        id--;
        editor.putInt(LAST_INSERTED_USER_MODEL_ID, id);
        editor.apply();
        return id;
    }

    //increment decrement user group last inserted id
    public int incrementUserGroupLastInsertId(Context context) {
        SharedPreferences prefs = getPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Starts from -1, so the first call returns -2, then -3. apply updates the in-memory value
        // at once, so quick successive calls still get distinct ids.
        int id = prefs.getInt(LAST_INSERTED_USER_GROUP_ID, -1);
        id--;
        editor.putInt(LAST_INSERTED_USER_GROUP_ID, id);
        editor.apply();
        return id;
    }

    //activate/ deactivate public user
    public void setIsPublicUserEnabledState(Context context, boolean isEnabled) {
        SharedPreferences.Editor prefsEditor = getPreferencesEditor(context);
        prefsEditor.putBoolean(SHOULD_DISPLAY_PUBLIC_USER, isEnabled);
        prefsEditor.apply();
    }

    // check if  public user is activated or not
    public boolean isPublicUserEnabled(Context context,boolean defaultShowPublicUser) {
        // The caller's default applies only until setIsPublicUserEnabledState has stored a value.
        return getPreferences(context).getBoolean(SHOULD_DISPLAY_PUBLIC_USER, defaultShowPublicUser);
    }

    public void clearAllUserPreferences(Context context) {
    }
}
