/*
 * Base for application-level terms handlers, lazily creating and then reusing one theme manager
 * per handler instance.
 */
package dk.alririo.bitermsandconditions;

import dk.alririo.bitermsandconditions.view.themes.BITermsAndConditionsThemeManager;

public abstract class TermsAndConditionsApplicationHandler {

    private BITermsAndConditionsThemeManager themeManager = null;

    public BITermsAndConditionsThemeManager getBITermsAndConditionsThemeManager() {
        // Created on the first call; later calls return the same object.
        if(themeManager == null) {
            this.themeManager = new BITermsAndConditionsThemeManager();
        }
        return themeManager;
    }
}
