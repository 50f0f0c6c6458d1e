/*
 * Lets the application object supply the handler that decides SharePoint URL access.
 */
package dk.alririo.bisharepointstandard.interfaces;

public interface ISharepointStandardApplication {

	SharepointApplicationHandler getSharepointApplicationHandler();

}
