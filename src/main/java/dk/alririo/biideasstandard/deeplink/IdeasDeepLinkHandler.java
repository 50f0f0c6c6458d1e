/*
 * Turns a deep-link URL into a notification model that says which idea screen to open. The URL is
 * first tried as an idea link carrying a feature id and an item id, then as a feature-only link,
 * and null is returned when neither form matches. Both patterns are built on the base scheme that
 * the application handler reports.
 */
package dk.alririo.biideasstandard.deeplink;

import android.content.Context;

import dk.alririo.biideasstandard.notifications.model.ShowIdeaDetails;
import dk.alririo.biideasstandard.notifications.model.ShowIdeaFeature;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.deeplink.BaseDeepLinkHandler;
import dk.alririo.common.notifications.model.INotificationModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdeasDeepLinkHandler extends BaseDeepLinkHandler {

    @Override
    public INotificationModel decodeDeepLinkUrl(Context context, String url) {
        if (url == null) {
            return null;
        }

        // The base scheme is read on every call, and without it neither pattern can be built, so
        // the method gives up.
        String uri =  BaseApplicationController.getInstance().getCommonApplicationHandler().getBaseDeepLinkURI();

        if (uri == null) {
            return null;
        }

        String urlHelpNavigationString = String.format("%s://idea/([0-9]+)/([0-9]+)$", uri);
        Pattern pattern = Pattern.compile(urlHelpNavigationString);
        Matcher match = pattern.matcher(url);
        if (match.find()) {
            String featureId = match.group(1);
            String itemId = match.group(2);
            ShowIdeaDetails model = new ShowIdeaDetails();
            model.featureId = Long.parseLong(featureId);
            model.itemId = Long.parseLong(itemId);
            return model;
        } else {
            String urlHelpNavigationStringFeature = String.format("%s://ideaFeature/([0-9]+)$", uri);
            Pattern patternFeature = Pattern.compile(urlHelpNavigationStringFeature);
            Matcher matchFeature = patternFeature.matcher(url);
            if (matchFeature.find()) {
                String featureId = matchFeature.group(1);
                ShowIdeaFeature model = new ShowIdeaFeature();
                model.featureId = Long.parseLong(featureId);
                return model;
            }
        }
        return null;
    }
}
