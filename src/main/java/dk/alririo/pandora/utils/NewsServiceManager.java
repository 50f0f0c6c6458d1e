/*
 * Builds one BINewsFeatureGroup for each news feed, named with the feed id as text and holding
 * that id as its only feature.
 */
package dk.alririo.pandora.utils;

import android.content.Context;

import dk.alririo.bmp.binews.model.BINewsFeatureGroup;
import dk.alririo.pandora.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The news feature groups that the app syncs: one group per news feed.
 */
public class NewsServiceManager {

    /**
     * @param featureId the feed to sync, or null for all the app's news feeds.
     */
    public static List<BINewsFeatureGroup> getFeatureGroups(Context context, Integer featureId) {
        List<Integer> featureIds = new ArrayList<>();
        // A given id is used as it is, even if it is not one of the app's three feeds.
        if (featureId != null) {
            featureIds.add(featureId);
        } else {
            featureIds.add(context.getResources().getInteger(R.integer.feed_news_id));
            featureIds.add(context.getResources().getInteger(R.integer.feed_groups_id));
            // These are the same three ids, in the same order, as in SyncManager.
            featureIds.add(context.getResources().getInteger(R.integer.feed_media_id));
        }
        List<BINewsFeatureGroup> featureGroups = new ArrayList<>();
        for (int id : featureIds) {
            // Example: feed id 7 gives new BINewsFeatureGroup(7, "7") with features {7}.
            BINewsFeatureGroup featureGroup = new BINewsFeatureGroup(id, String.valueOf(id));
            featureGroup.setFeatures(new long[]{id});
            featureGroups.add(featureGroup);
        }
        return featureGroups;
    }
}
