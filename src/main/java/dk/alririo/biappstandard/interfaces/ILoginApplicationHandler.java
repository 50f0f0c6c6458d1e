package dk.alririo.biappstandard.interfaces;

import android.content.Context;
import android.content.Intent;

import dk.alririo.common.views.BaseActivity;

import java.io.Serializable;

/**
 * Abstract handler for the Login Service
 */
public interface ILoginApplicationHandler {

    /**
     * Supplies login and terms screens plus callbacks for each login step; each callback receives
     * the activity and the login parameters it was given.
     */
    Class getLoginActivityClass();

    Intent getLoginActivityIntent(BaseActivity activity, Serializable loginParams);

    Class getTermsActivityClass();

    void onLoginSuccessful(BaseActivity activity, Serializable loginParams);

    void onGetAzureUserDetailsSuccessful(BaseActivity activity, Serializable loginParams);

    void onTermsAccepted(BaseActivity activity, Serializable loginParams);

    void onDoLogin(BaseActivity activity);

    void onLoggedInAndContinueWithNotification(BaseActivity activity, Serializable loginParams);

    /**
     * Clear user session/credentials etc., but keep offline data etc.
     */
    void clearUserSessionData(Context context);

    /**
     * Clear the user data when the user log out of the app
     *
     * @param context Android Context
     */
    void clearUserData(Context context);
}
