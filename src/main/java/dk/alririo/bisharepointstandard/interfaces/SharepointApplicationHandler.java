package dk.alririo.bisharepointstandard.interfaces;

/**
 * Used to ascertain if a user is allowed to access the specified sharepoint url.
 */
public abstract class SharepointApplicationHandler {

	/**
	 * Grants access to every url by default; subclasses override it to restrict which articles
	 * load comments.
	 */
	public boolean hasAccessToSharepointUrl(final String url) {

		return true;
	}

}
