/*
 * Keeps terms-and-conditions state on the device in one private SharedPreferences file. It holds
 * the accepted terms text and an offline acceptance request, each stored as Gson JSON, plus a
 * boolean accepted flag. One shared instance is created on the first getInstance call, and every
 * read or write opens the same file.
 */
package dk.alririo.bitermsandconditions.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import dk.alririo.bitermsandconditions.services.model.TermsAndConditionsTextDTO;
import dk.alririo.bitermsandconditions.services.model.UserAcceptTermsAndConditionsRequest;
import dk.alririo.common.BaseApplicationController;

public class BITermsAndConditionsUserPreferences {
    private static final String TERMS_TEXT = "TERMS_TEXT";
    private static final String TERMS_ACCEPTED = "TERMS_ACCEPTED";
    private static final String OFFLINE_TERMS_TEXT = "OFFLINE_TERMS_TEXT";

    /**
     * Taken when the instance is built, so the application controller must already exist before
     * the first getInstance call.
     */
    private final Context context = BaseApplicationController.getInstance();

    private static BITermsAndConditionsUserPreferences instance = null;
    public static BITermsAndConditionsUserPreferences getInstance() {
        if(instance == null) {
            instance = new BITermsAndConditionsUserPreferences();
        }
        return instance;
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences("BITermsAndConditionsUserPreferences", Context.MODE_PRIVATE);
    }
    private SharedPreferences.Editor getPreferencesEditor() {
        return getPreferences().edit();
    }

    public TermsAndConditionsTextDTO getAcceptedTerms() {
        // With nothing stored, the empty default makes Gson return null, so callers get null
        // rather than an empty object.
        String json = getPreferences().getString(TERMS_TEXT, "");
        Gson gson = new Gson();
        return gson.fromJson(json, TermsAndConditionsTextDTO.class);
    }

    public void setAcceptedTerms(TermsAndConditionsTextDTO termsAndConditionsDTO) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        // Passing null removes the key, which makes the next read return null again.
        if(termsAndConditionsDTO == null) {
            editor.remove(TERMS_TEXT);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(termsAndConditionsDTO);
            editor.putString(TERMS_TEXT, json);
        }
        editor.apply();
    }


    public boolean getTermsAccepted() {
        // Defaults to true, so a device that never stored the flag reads as having accepted.
        return getPreferences().getBoolean(TERMS_ACCEPTED, true);
    }

    public void setTermsAccepted(boolean accepted) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        editor.putBoolean(TERMS_ACCEPTED, accepted);
        editor.apply();
    }


    public UserAcceptTermsAndConditionsRequest getAcceptedTermsOffline() {
        // Unlike the accepted-terms read, the default here is an empty JSON object, so callers get
        // a request with default field values rather than null when nothing is stored.
        String json = getPreferences().getString(OFFLINE_TERMS_TEXT, "{}");
        Gson gson = new Gson();
        return gson.fromJson(json, UserAcceptTermsAndConditionsRequest.class);
    }

    public void setAcceptedTermsOffline(UserAcceptTermsAndConditionsRequest termsAndConditionsRequest) {
        SharedPreferences.Editor editor = getPreferencesEditor();
        if(termsAndConditionsRequest == null) {
            editor.remove(OFFLINE_TERMS_TEXT);
        } else {
            Gson gson = new Gson();
            String json = gson.toJson(termsAndConditionsRequest);
            editor.putString(OFFLINE_TERMS_TEXT, json);
        }
        editor.apply();
    }

    public void clearAllUserPreferences() {
        // Removes all three keys at once, returning every getter to its default.
        getPreferences().edit().clear().apply();
    }
}
