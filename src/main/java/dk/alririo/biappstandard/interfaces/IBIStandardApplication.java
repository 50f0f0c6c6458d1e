/*
 * Implemented by the application object to expose the standard and login handlers.
 */
package dk.alririo.biappstandard.interfaces;

public interface IBIStandardApplication {
    BIStandardsApplicationHandler getStandardApplicationHandler();
    ILoginApplicationHandler getLoginApplicationHandler();
}
