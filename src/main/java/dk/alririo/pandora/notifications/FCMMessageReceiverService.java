package dk.alririo.pandora.notifications;

import dk.alririo.common.notifications.BaseFCMMessageReceiverService;

/**
 * FCM receiver of the app; supplies the app specific notification channel.
 */

public class FCMMessageReceiverService extends BaseFCMMessageReceiverService {

    private static final String TAG = FCMMessageReceiverService.class.getSimpleName();

    /**
     * Must stay stable: changing the id creates a separate channel and leaves user settings on the
     * old one behind.
     */
    private static final String APP_NOTIFICATION_CHANEL_ID = "Pandora_channel";
    private static final String APP_NOTIFICATION_CHANEL_NAME = "Pandora notifications";


    /**
     * Stores the new token and marks it for a token refresh.
     * @param token the new token for that application instance.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        // Runs after the base class handles the token, so the stored token and refresh flag
        // reflect the newest value.
        NotificationManagerUtils.updateDeviceToken(getApplicationContext(), token);
    }

    @Override
    protected String getNotificationChannelId() {
        return APP_NOTIFICATION_CHANEL_ID;
    }

    @Override
    protected String getNotificationChannelName() {
        return APP_NOTIFICATION_CHANEL_NAME;
    }


}
