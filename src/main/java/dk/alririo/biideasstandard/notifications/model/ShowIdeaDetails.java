/*
 * Notification model that opens one idea's details screen on top of its idea list.
 * IdeasNotificationHandler fills the public fields. getTaskStackBuilder looks the idea up in Realm
 * by server id and builds a two-screen back stack, and syncNotificationData fetches that idea
 * through SyncWithDBIdeasManager.
 */
package dk.alririo.biideasstandard.notifications.model;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.biideasstandard.interfaces.IIdeasStandardApplication;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.notifications.model.INotificationModel;

import io.realm.Realm;

import java.io.Serializable;

public class ShowIdeaDetails implements Serializable, INotificationModel {

    public long itemId;
    public long featureId;
    public boolean ideaReceivedCommentNotification;

    @Override
    public TaskStackBuilder getTaskStackBuilder(Context context) {
        try (Realm realm = ((BaseApplicationController) BaseApplicationController.getInstance()).getRealm()) {

            // itemId is matched against the server id. If the idea is not stored locally, no stack
            // is built and null is returned.
            Idea idea = realm.where(Idea.class)
                    .equalTo("serverId", itemId)
                    .findFirst();

            if (idea == null) {
                return null;
            }

            // Detaches the idea from the Realm, which closes when the try block ends.
            idea = realm.copyFromRealm(idea);

            // The stored idea's own feature id is used for the list screen, shadowing the
            // featureId field taken from the message.
            long featureId = idea.getFeatureId();

            Intent list = new Intent(context, ((BaseApplicationController)BaseApplicationController.getInstance()).getCommonApplicationHandler().getDefaultNotificationActivity());
            list.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            list.putExtra("notificationAction", 31);
            list.putExtra("IDEAS_LIST_FEATURE_ID_KEY", (int) featureId);
            // A time-based action makes this intent differ from earlier ones under
            // Intent.filterEquals, so a PendingIntent built from it is not matched to a previous
            // one.
            list.setAction(Long.toString(System.currentTimeMillis()));

            Intent intent = new Intent(context, ((IIdeasStandardApplication) BaseApplicationController.getInstance()).getIdeasStandardApplicationHandler().getIdeasDetailsActivity(idea));
            intent.putExtra("IDEA_ID_KEY", idea.getId());
            intent.putExtra("IDEA_SERVER_ID_KEY", idea.getServerId());
            intent.putExtra("idea_started_from_notification", true);
            intent.putExtra("idea_received_comment_notification", ideaReceivedCommentNotification);
            intent.setAction(Long.toString(System.currentTimeMillis()));

            // The list goes first, with its declared parents, so Back from the details screen
            // returns to the list.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntentWithParentStack(list);
            stackBuilder.addNextIntent(intent);

            return stackBuilder;
        }
    }

    @Override
    public void syncNotificationData(Context context) {
        try (Realm realm = ((BaseApplicationController) BaseApplicationController.getInstance()).getRealm()) {
            // An HTTP failure is only logged, and the method returns normally either way.
            SyncWithDBIdeasManager.getIdeaById(context, realm, (int) featureId, itemId);
        } catch (HTTPException e) {
            Log.e("ShowIdeaDetails", "Error syncing Idea");
        }
    }
}
