/*
 * Keeps push-notification registration in step with the device token stored in
 * NotificationPreferences. updateDeviceToken saves a new token, keeps a differing earlier one as
 * the old token, and raises the token-refresh flag. performTokenRefresh then deregisters that old
 * token through unregisterForNotifications. It builds a registration model from the language, the
 * device model and, for a logged-in user, interests gathered from feature handlers, news
 * preferences and the post-comments setting, and posts it. postToken sends each model as JSON to a
 * register or deregister path, and the refresh flag stays raised until a registration succeeds.
 */
package dk.alririo.pandora.notifications;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.google.gson.Gson;

import dk.alririo.biappstandard.preferences.NotificationPreferences;
import dk.alririo.bmp.bicore.BmpApplication;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;
import dk.alririo.bmp.bicore.preferences.BICoreUserPreferences;
import dk.alririo.bmp.binews.preferences.BINewsUserPreferences;
import dk.alririo.common.notifications.BaseNotificationsHandler;
import dk.alririo.common.notifications.CloudRegistrationModel;
import dk.alririo.pandora.ApplicationController;
import dk.alririo.pandora.R;

import java.util.List;

public class NotificationManagerUtils {

    private static final String TAG = NotificationManagerUtils.class.getSimpleName();


    private NotificationManagerUtils() {
        //Utility classes should not have a default constructor
    }

    /**
     * Removes every notification this app has posted, and does nothing when getSystemService
     * returns no manager.
     */
    public static void cancelAllNotification(Context context) {

        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager != null){
            notificationManager.cancelAll();
        }
    }

    public static void updateDeviceToken(Context context, String deviceToken) {

        NotificationPreferences notificationPreferences = NotificationPreferences.getInstance();
        String oldDeviceToken = notificationPreferences.getDeviceToken(context);
        // check if oldDeviceToken is valid before set a new token
        if (oldDeviceToken != null) {
            // An earlier token that differs is kept so performTokenRefresh can deregister it.
            // Receiving the same token again leaves the stored old token as it was.
            if (!deviceToken.equals(oldDeviceToken)){
                notificationPreferences.setOldDeviceToken(context, oldDeviceToken);
            }
        }
        notificationPreferences.setDeviceToken(context, deviceToken);
        // Marks that the server still needs the new token. performTokenRefresh clears this flag
        // only after a successful registration.
        notificationPreferences.setTokenRefresh(context, true);
    }

    /**
     * Deregisters any old token, then registers the current one. It returns true only when both
     * succeed, so a failed deregistration with a successful registration returns false while still
     * clearing the refresh flag.
     */
    public static boolean performTokenRefresh(Context context) {

        NotificationPreferences notificationPreferences = NotificationPreferences.getInstance();
        // Joins model and device name with an underscore, so model "ModelX" and device "devx" give
        // "ModelX_devx".
        String deviceModel = Build.MODEL + "_" + Build.DEVICE;

        CloudRegistrationModel notificationsSettings = new CloudRegistrationModel();
        notificationsSettings.setPreferred_language(ApplicationController.getInstance().getLanguage());
        notificationsSettings.setDevice_model(deviceModel);

        String deviceId = notificationPreferences.getDeviceToken(context);

        boolean registrationSuccess = false;
        // Deregistration runs first and whatever the login state, and its result only affects the
        // returned value.
        boolean deRegistrationSuccess = unregisterForNotifications(context);

        notificationsSettings.setDevice_id(deviceId);

        boolean isUserLoggedIn = BICoreUserPreferences.getInstance().getIsLoggedIn(context);
        // A logged-out user is registered with no interests, only language, device model and
        // device id.
        if (isUserLoggedIn) {

            // Set the specific settings for each application feature
            BaseNotificationsHandler[] notificationsHandlers = ApplicationController.getInstance().getCommonApplicationHandler().getNotificationsHandlers();
            if (notificationsHandlers != null) {
                for (BaseNotificationsHandler notificationsHandler : notificationsHandlers) {
                    CloudRegistrationModel cloudRegistrationModel = notificationsHandler.getNotificationInterests();

                    // A handler returning null or an empty interest list is logged and skipped, so
                    // the other handlers still contribute.
                    if (cloudRegistrationModel == null || cloudRegistrationModel.getInterests().isEmpty()) {
                        Log.e(TAG, "WARNING: no BINewsSettings have been found on the device");
                    } else {
                        notificationsSettings.addInterests(cloudRegistrationModel.getInterests());
                    }
                }
            }

            // getInterestsFromUserKeyValuesInfo always returns a model, so only emptiness needs
            // checking here.
            CloudRegistrationModel newsNotificationInterests = getInterestsFromUserKeyValuesInfo(context);
            if (newsNotificationInterests.getInterests().isEmpty()) {
                Log.e(TAG, "WARNING: no BINewsSettings have been found on the device");
            } else {
                notificationsSettings.addInterests(newsNotificationInterests.getInterests());
            }

            boolean postCommentsInterest = NotificationPreferences.getInstance().getPostCommentsInterest(context);
            if (postCommentsInterest) {
                // The interest pairs the ideas feature id, converted to a string, with the
                // reactions-on-own-ideas key.
                CloudRegistrationModel.InterestModel postCommentInterest = new CloudRegistrationModel.InterestModel(
                        String.valueOf(context.getResources().getInteger(R.integer.ideas_feature_id)),
                        context.getResources().getString(R.string.interest_key_reactions_on_own_ideas));
                notificationsSettings.addInterest(postCommentInterest);
            }

        }

        registrationSuccess = postToken(context, notificationsSettings, NotificationManagerUtils.UpdateTokenType.REGISTER);
        // After a failed registration the flag stays raised so a later refresh retries. A failed
        // deregistration keeps its old token stored for the next attempt instead.
        notificationPreferences.setTokenRefresh(context, !registrationSuccess);

        return registrationSuccess && deRegistrationSuccess;

    }




    /**
     * Returns true when no old token is stored. Otherwise it posts a deregistration for that token
     * and clears it only on success, so a failure leaves it for a retry.
     */
    public static boolean unregisterForNotifications(Context context) {

        NotificationPreferences notificationPreferences = NotificationPreferences.getInstance();
        String deviceModel = Build.MODEL + "_" + Build.DEVICE;

        CloudRegistrationModel regModel = new CloudRegistrationModel();
        regModel.setPreferred_language(ApplicationController.getInstance().getLanguage());
        regModel.setDevice_model(deviceModel);

        String oldDeviceToken = notificationPreferences.getOldDeviceToken(context);
        boolean unregisterSuccess = true;
        if (oldDeviceToken != null) {
            regModel.setDevice_id(oldDeviceToken);
            unregisterSuccess = postToken(context, regModel, NotificationManagerUtils.UpdateTokenType.DEREGISTER);
            if (unregisterSuccess) {
                notificationPreferences.clearOldDeviceToken(context);
            }
        }

        return unregisterSuccess;
    }


    /*
     * Posts the registration model on the selected route of the server.
     */
    public static boolean postToken(Context context, CloudRegistrationModel regModel
            , NotificationManagerUtils.UpdateTokenType updateTokenType) {

        // The result becomes false when post throws HTTPException or returns null. Any non-null
        // response counts as success.
        boolean success = true;
        BIHttpClient httpClient = BIHttpClient.getInstance(context, true);
        Gson gson = new Gson();

        Resources resources = context.getResources();
        int businessId = resources.getInteger(R.integer.businessId);
        int solutionId = resources.getInteger(R.integer.solutionId);
        int pushServiceFeatureId = resources.getInteger(R.integer.pushServiceFeatureId);
        int pushPathId = updateTokenType == NotificationManagerUtils.UpdateTokenType.REGISTER ? R.string.push_register_service_path
                : R.string.push_deregister_service_path;

        // The URL is the running_instance base followed by the chosen path resource, formatted
        // with businessId, solutionId and pushServiceFeatureId as its arguments.
        String url = context.getString(R.string.running_instance)
                + resources.getString(pushPathId, businessId, solutionId, pushServiceFeatureId);
        String json = gson.toJson(regModel, CloudRegistrationModel.class);
        String postResult = null;
        try {
            postResult = httpClient.post(url, json);
        } catch (HTTPException e) {
            LogsHandler.logException(e);
            success = false;
        }
        if (postResult == null) {
            success = false;
        }

        return success;
    }






    /**
     * Collects the user's selected news categories and locations as interests.
     */
    private static CloudRegistrationModel getInterestsFromUserKeyValuesInfo(Context context) {

        CloudRegistrationModel newsNotificationSettings = new CloudRegistrationModel();

        List<String> selectedNewsCategories = BINewsUserPreferences.getInstance().getUserNewsCategories(BmpApplication.getInstance().getApplicationContext());
        List<String> selectedNewsLocations = BINewsUserPreferences.getInstance().getUserNewsLocations(BmpApplication.getInstance().getApplicationContext());

        // Each selected category and each location becomes one interest, with its id as the value
        // and the category or location key. Null or empty lists add nothing, so the result may be
        // empty.
        if (selectedNewsCategories != null && !selectedNewsCategories.isEmpty()) {

            for (String categoryId : selectedNewsCategories) {
                CloudRegistrationModel.InterestModel interest = new CloudRegistrationModel.InterestModel(categoryId,
                        context.getResources().getString(R.string.interest_key_news_category));
                newsNotificationSettings.addInterest(interest);
            }

        }

        if (selectedNewsLocations != null && !selectedNewsLocations.isEmpty()) {
            for (String locationId : selectedNewsLocations) {
                CloudRegistrationModel.InterestModel interest = new CloudRegistrationModel.InterestModel(locationId,
                        context.getResources().getString(R.string.interest_key_news_location));
                newsNotificationSettings.addInterest(interest);
            }

        }
        return newsNotificationSettings;
    }


    /**
     * Chooses between the register and deregister path resources in postToken.
     */
    public enum UpdateTokenType {
        REGISTER,
        DEREGISTER
    }

}
