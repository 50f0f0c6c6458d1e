/*
 * Contract for the application object that supplies the Yammer handler.
 */
package dk.alririo.biyammerstandard.interfaces;

public interface IYammerStandardApplication {
    YammerApplicationHandler getYammerApplicationHandler();
}
