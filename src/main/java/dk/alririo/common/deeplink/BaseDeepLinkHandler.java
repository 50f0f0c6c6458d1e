/*
 * Decodes a deep link URL into a model; a null return makes DeepLinkManager try the next handler.
 */
package dk.alririo.common.deeplink;

import android.content.Context;

import dk.alririo.common.notifications.model.INotificationModel;

public abstract class BaseDeepLinkHandler {
    abstract public INotificationModel decodeDeepLinkUrl(Context context, String deeplinkUrl);
}
