package dk.alririo.bilogin.views.themes;

/**
 * Used only to pick an overload that applies nothing.
 */
public interface IBaseLoginFragmentUI {

    /**
     * Sets up the logo shown on the screen.
     */
    void setupScreenLogo();
}
