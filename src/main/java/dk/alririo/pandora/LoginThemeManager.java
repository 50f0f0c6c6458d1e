package dk.alririo.pandora;

import dk.alririo.bilogin.views.themes.BILoginThemeManager;

/**
 * The login screens' theme of this app: the standard one.
 */
public class LoginThemeManager extends BILoginThemeManager {
}
