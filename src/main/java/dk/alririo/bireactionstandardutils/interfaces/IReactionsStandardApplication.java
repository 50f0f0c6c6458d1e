package dk.alririo.bireactionstandardutils.interfaces;

/**
 * This interface is to be implemented by the Application class using this library
 */

public interface IReactionsStandardApplication {
    /**
     * Lets the library reach the app's handler, so the app can swap in a subclass with its own
     * rules.
     */
    ReactionsStandardsApplicationHandler getReactionsStandardsApplicationHandler();
}
