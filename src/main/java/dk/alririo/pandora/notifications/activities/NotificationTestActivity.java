/*
 * Builds a NewNewsArticle payload with fixed item, feature and source ids and launches
 * NotificationHandlerActivity with it under DATA_KEY, imitating a tapped notification.
 */
package dk.alririo.pandora.notifications.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import dk.alririo.common.views.BaseActivity;
import dk.alririo.pandora.notifications.model.NewNewsArticle;

/**
 * Test activity that opens NotificationHandlerActivity with a sample news article
 * notification payload.
 */

public class NotificationTestActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NewNewsArticle newsArticle = new NewNewsArticle();
        newsArticle.itemId = 4894L;
        newsArticle.featureId = 6L;
        newsArticle.sourceId = 4L;

        Intent intent = new Intent(this, NotificationHandlerActivity.class);
        intent.putExtra("DATA_KEY", newsArticle);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntent(intent);
        // TaskStackBuilder starts the intent as a new task that clears the existing one, as
        // opening from a notification typically does.
        stackBuilder.startActivities();

    }
}
