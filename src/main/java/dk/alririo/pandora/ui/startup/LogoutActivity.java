/*
 * Logs the user out as soon as the activity is created; it shows no layout of its own.
 */
package dk.alririo.pandora.ui.startup;

import android.os.Bundle;

import dk.alririo.common.views.BaseActivity;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.standardHandlers.PandoraLoginApplicationHandler;

/**
 * Clears the signed-in user's session and data, then opens the login.
 */
public class LogoutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PandoraLoginApplicationHandler loginApplicationHandler = ApplicationController.getInstance().getLoginApplicationHandler();
        // Session data is cleared first and user data second, and the login starts only after both
        // are cleared.
        loginApplicationHandler.clearUserSessionData(this);
        loginApplicationHandler.clearUserData(this);
        loginApplicationHandler.onDoLogin(this);
    }
}
