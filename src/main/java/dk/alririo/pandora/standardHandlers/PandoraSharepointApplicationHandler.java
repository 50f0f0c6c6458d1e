/*
 * Grants SharePoint access when the signed-in username, lowercased, ends with a configured domain
 * string; the URL argument is never consulted.
 */
package dk.alririo.pandora.standardHandlers;

import dk.alririo.bisharepointstandard.interfaces.SharepointApplicationHandler;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.R;

public class PandoraSharepointApplicationHandler extends SharepointApplicationHandler {

    @Override
    public boolean hasAccessToSharepointUrl(String sharepointUrl) {
        // Only the username is lowercased, so the resource string must be lowercase to ever match.
        return BaseApplicationController.getInstance().getUsername().toLowerCase().endsWith(BaseApplicationController.getInstance().getString(R.string.domain_with_access_to_external_resources));
    }
}
