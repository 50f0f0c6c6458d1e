/*
 * Starts the screens that the shared modules ask for, always as a new task from the injected
 * context, so it works without an activity. Login and home also clear the task, which drops
 * everything before them from the back stack. Terms and settings open on top of the current
 * screens. The two-step authentication request is sent to the login.
 */
package dk.alririo.pandora.utils;

import android.content.Context;
import android.content.Intent;

import dk.alririo.biappstandard.ui.settings.SettingsActivity;
import dk.alririo.bitermsandconditions.view.activities.TermsAndConditionsActivity;
import dk.alririo.common.views.utils.NavigationController;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.ui.main.HomeActivity;

import javax.inject.Inject;

/**
 * Opens the app's screens for the shared modules, from the application context.
 */
public class NavigationControllerImpl implements NavigationController {

    private final Context context;

    @Inject
    public NavigationControllerImpl(Context context) {
        this.context = context;
    }

    @Override
    public void goToLogin() {
        // The login activity class is looked up from the login handler each time this is called.
        start(ApplicationController.getInstance().getLoginApplicationHandler().getLoginActivityClass(), true);
    }

    @Override
    public void goToHomeScreen() {
        start(HomeActivity.class, true);
    }

    /**
     * The Azure login does the second step of the sign-in itself.
     */
    @Override
    public void goTo2StepAuth() {
        goToLogin();
    }

    @Override
    public void goToTermsAndConditions() {
        start(TermsAndConditionsActivity.class, false);
    }

    @Override
    public void goToSettings() {
        start(SettingsActivity.class, false);
    }

    private void start(Class<?> activityClass, boolean clearTask) {
        Intent intent = new Intent(context, activityClass);
        // FLAG_ACTIVITY_NEW_TASK is needed to start from a context that is not an activity.
        // CLEAR_TASK only takes effect together with it, and it is added only for login and home.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | (clearTask ? Intent.FLAG_ACTIVITY_CLEAR_TASK : 0));
        context.startActivity(intent);
    }
}
