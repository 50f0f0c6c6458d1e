/*
 * Fetches server data into the Realm that the caller passes in, for the three news feeds and for
 * the ideas feature. Every news method walks the same feed ids from resources. Sources are fetched
 * by the news module, while categories are downloaded here, parsed with Gson and swapped in with
 * one transaction per feed. An HTTPException from any request ends the method, so the feeds after
 * it are not synced in that call.
 */
package dk.alririo.pandora.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.binewsstandard.models.NewsCategoryDTO;
import dk.alririo.binewsstandard.models.NewsCategoryModel;
import dk.alririo.bmp.bicore.httpclient.BIHttpClient;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.binews.services.utils.SyncWithDBNewsManager;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.pandora.R;

import io.realm.Realm;

import java.util.List;

/**
 * The app's startup sync of the news feeds (sources and categories) and of the ideas it shows.
 */
public class SyncManager {

    /**
     * The ideas groups of the World Children's Day campaign.
     */
    private static final String WORLD_CHILDRENS_DAY_GROUP_TYPE = "WORLD_CHILDRENS_DAY";

    /**
     * The order is news, groups, media, which is the same order as the list in NewsServiceManager.
     */
    private static int[] getNewsFeatureIds(Context context) {
        return new int[]{context.getResources().getInteger(R.integer.feed_news_id),
                context.getResources().getInteger(R.integer.feed_groups_id),
                context.getResources().getInteger(R.integer.feed_media_id)};
    }

    public static void getNewsSources(Realm realm) throws HTTPException {
        Context context = BaseApplicationController.getInstance();
        for (int featureId : getNewsFeatureIds(context)) {
            SyncWithDBNewsManager.getNewsSources(context, realm, null, featureId);
        }
    }

    /**
     * Replaces the stored categories of each news feed with the server's; a feed that gets no
     * answer keeps its categories.
     */
    public static void getNewsPublicNewsCategories(Realm realm) throws HTTPException {
        Context context = BaseApplicationController.getInstance();
        for (int featureId : getNewsFeatureIds(context)) {
            String url = context.getString(R.string.running_instance)
                    + context.getString(R.string.news_public_categories_service_path, featureId);
            String response = BIHttpClient.getInstance(context, true).get(url);
            if (response == null) {
                continue;
            }
            // The answer is parsed outside the transaction, so a malformed answer throws before
            // any stored category is deleted.
            List<NewsCategoryDTO> categories = new Gson().fromJson(response, new TypeToken<List<NewsCategoryDTO>>() {
            }.getType());
            // Deleting and inserting share one Realm transaction. If fromDTO throws, the
            // transaction is cancelled and the feed keeps its old categories.
            realm.executeTransaction(realm1 -> {
                // Only the rows of this feature id are removed, so the other feeds' categories
                // stay until their own turn in the loop.
                realm1.where(NewsCategoryModel.class).equalTo("featureId", featureId).findAll().deleteAllFromRealm();
                NewsCategoryModel.fromDTO(context, realm1, categories);
            });
        }
    }

    public static void getIdeaGroupsByType(Realm realm) throws HTTPException {
        Context context = BaseApplicationController.getInstance();
        // Only the groups of the campaign type are requested, under the ideas feature id from
        // resources.
        SyncWithDBIdeasManager.getIdeaGroupsByType(context, realm,
                context.getResources().getInteger(R.integer.ideas_feature_id), WORLD_CHILDRENS_DAY_GROUP_TYPE);
    }

    public static void getIdeaBadges(Realm realm) throws HTTPException {
        Context context = BaseApplicationController.getInstance();
        SyncWithDBIdeasManager.getAllBadges(context, realm, context.getResources().getInteger(R.integer.ideas_feature_id));
    }
}
