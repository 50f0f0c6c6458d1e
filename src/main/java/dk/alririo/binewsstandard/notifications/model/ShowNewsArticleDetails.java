/*
 * Serializable notification model that builds the back stack for opening one news article from a
 * notification. The notification handler fills in the ids. syncNotificationData asks
 * SyncWithDBNewsManager for the article with itemId. getTaskStackBuilder looks that article up in
 * Realm and returns null if it or its source is absent. The resulting stack places the default
 * notification activity under the article's details activity.
 */
package dk.alririo.binewsstandard.notifications.model;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.binewsstandard.interfaces.INewsStandardApplication;
import dk.alririo.bmp.binews.model.BINewsArticle;
import dk.alririo.bmp.binews.services.utils.SyncWithDBNewsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;

import io.realm.Realm;

import java.io.Serializable;

public class ShowNewsArticleDetails implements Serializable, INotificationModel {
    /**
     * Only itemId is read here; the feature id used in the intents comes from the stored article,
     * not from featureId.
     */
    public long itemId, featureId, sourceId;
    private String openedFrom;

    public String getOpenedFrom() {
        return openedFrom;
    }

    public void setOpenedFrom(String openedFrom) {
        this.openedFrom = openedFrom;
    }

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        TaskStackBuilder builder = null;
        try(Realm realm = BaseApplicationController.getInstance().getRealm()) {
            BINewsArticle biNewsArticle = realm.where(BINewsArticle.class).equalTo("serverId", itemId).findFirst();
            if (biNewsArticle == null || biNewsArticle.getSource() == null)
                return null;

            // The copy is detached from Realm, so it can be put into the intent as a Parcelable
            // after the try block closes the Realm.
            biNewsArticle = realm.copyFromRealm(biNewsArticle);
            long bitFeatureId = biNewsArticle.getFeatureId();

            Intent newsIntent = new Intent(context, BaseApplicationController.getInstance().getCommonApplicationHandler().getDefaultNotificationActivity());
            newsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Both intents receive the article's long feature id cast to int.
            newsIntent.putExtra("notificationAction", 18);
            newsIntent.putExtra("LIST_FEATURE_ID_KEY", (int) bitFeatureId);
            // A time-based action makes each intent distinct under Intent equality, so a
            // PendingIntent built from it is not matched to an earlier one.
            newsIntent.setAction(Long.toString(System.currentTimeMillis()));

            INewsStandardApplication newsStandardsApplication = (INewsStandardApplication) BaseApplicationController.getInstance();
            Intent detailsIntent = new Intent(context, newsStandardsApplication.getNewsStandardsApplicationHandler().getNewsDetailsActivity(biNewsArticle));
            // The cast requires the article class to implement Parcelable at runtime; otherwise it
            // throws ClassCastException.
            detailsIntent.putExtra("model", (Parcelable) biNewsArticle);
            detailsIntent.putExtra("LIST_FEATURE_ID_KEY", (int) bitFeatureId);
            detailsIntent.putExtra("OPENED_FROM", openedFrom);
            detailsIntent.setAction(Long.toString(System.currentTimeMillis()));

            builder = TaskStackBuilder.create(context);
            // The list intent goes in first, together with any declared parent activities, and the
            // details intent is pushed on top of it.
            builder.addNextIntentWithParentStack(newsIntent);
            builder.addNextIntent(detailsIntent);
        }
        return builder;
    }

    @Override
    public void syncNotificationData(Context context) {
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            SyncWithDBNewsManager.getNewsArticle(context, realm, null, new long[]{itemId}, true);
        }
    }
}
