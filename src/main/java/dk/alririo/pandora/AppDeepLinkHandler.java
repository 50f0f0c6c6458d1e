/*
 * Turns the app's deep links into notification models. Only the base scheme followed by "://about"
 * gives a model; any other link, or a missing link or base, gives null.
 */
package dk.alririo.pandora;

import android.content.Context;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.deeplink.BaseDeepLinkHandler;
import dk.alririo.common.notifications.model.INotificationModel;
import dk.alririo.pandora.notifications.model.ShowAboutScreen;

/**
 * The app's own deep links: "&lt;base&gt;://about" opens the about content screen.
 */
public class AppDeepLinkHandler extends BaseDeepLinkHandler {

    @Override
    public INotificationModel decodeDeepLinkUrl(Context context, String deeplinkUrl) {
        String baseURIString = BaseApplicationController.getInstance().getCommonApplicationHandler().getBaseDeepLinkURI();
        if (deeplinkUrl == null || baseURIString == null) {
            return null;
        }
        // The match is exact, so a trailing slash or a query after "about" is not recognised.
        if (deeplinkUrl.equals(baseURIString + "://about")) {
            return new ShowAboutScreen();
        }
        return null;
    }
}
