/*
 * Routes a deep link URL to the first registered handler that decodes it, then launches an
 * activity for result from the given activity. Models that ask to start themselves supply their
 * own intent; others are wrapped in an intent to the app's notification handler activity. Returns
 * true once a launch happens, false if nothing decoded or no activity was given.
 */
package dk.alririo.common.deeplink;

import android.app.Activity;
import android.content.Intent;

import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.IDeepLinkModel;
import dk.alririo.common.notifications.model.INotificationModel;
import dk.alririo.common.views.BaseActivity;

public class DeepLinkManager {

    /**
     * One request code for both launch paths, so onActivityResult can recognize deep link results.
     */
    public static final int DEEPLINK_RESULT_KEY = 6789;

    public static boolean decodeDeepLinkUrl(Activity activity, String deeplinkUrl) {
        BaseDeepLinkHandler[] handlers = BaseApplicationController.getInstance()
                .getCommonApplicationHandler().getDeepLinkHandlers();

        if (handlers != null) {
            for (BaseDeepLinkHandler handler : handlers) {
                INotificationModel deepLinkModel = handler.decodeDeepLinkUrl(activity, deeplinkUrl);
                // A null activity skips launching and moves on to the next handler, so the method
                // ends up returning false.
                if (deepLinkModel != null && activity != null) {
                    if (deepLinkModel instanceof IDeepLinkModel && ((IDeepLinkModel) deepLinkModel).startFromActivity()) {
                        activity.startActivityForResult(
                                ((IDeepLinkModel) deepLinkModel).getFinalIntent(activity),
                                DEEPLINK_RESULT_KEY);
                    } else {
                        Intent intent = new Intent(activity, BaseApplicationController.getInstance().getCommonApplicationHandler()
                                .getNotificationHandlerActivity());
                        // A timestamp action makes each launched intent distinct from earlier ones
                        // under Intent.filterEquals.
                        intent.setAction(Long.toString(System.currentTimeMillis()));
                        intent.putExtra(BaseActivity.DATA_KEY, deepLinkModel);
                        intent.putExtra("NEWS_STARTED_FROM_DEEPLINK", true);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        activity.startActivityForResult(intent, DEEPLINK_RESULT_KEY);
                    }
                    return true;
                }
            }
        }
        return false;
    }
}
