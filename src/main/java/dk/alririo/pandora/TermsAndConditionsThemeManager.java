package dk.alririo.pandora;

import dk.alririo.bitermsandconditions.view.themes.BITermsAndConditionsThemeManager;

/**
 * The app's theme manager for the terms and conditions screens; it keeps the module's colouring.
 */
public class TermsAndConditionsThemeManager extends BITermsAndConditionsThemeManager {
}
