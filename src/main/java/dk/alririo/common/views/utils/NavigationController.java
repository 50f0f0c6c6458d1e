/*
 * Navigation entry points to the app's main screens, each implemented by the host.
 */
package dk.alririo.common.views.utils;

public interface NavigationController {
    void goToLogin();
    void goToHomeScreen();
    void goTo2StepAuth();
    void goToTermsAndConditions();
    void goToSettings();
}
