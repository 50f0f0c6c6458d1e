package dk.alririo.biideasstandard.data.tasks;

import android.util.Log;

import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.biideasstandard.R;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.common.BaseApplicationController;

import io.realm.Realm;

/**
 * Idea sync extension utility class. Used for general functionalities.
 */
public class IdeaSyncExtension {

    private static final String TAG = "IdeaSyncExtension";

    private IdeaSyncExtension() {
    }

    /**
     * Get all idea groups and update in the Realm database.
     *
     * @param realm Realm instance
     */
    public static void getAllIdeaGroups(Realm realm) {
        // HTTP failures are logged and swallowed, so callers continue with whatever groups are
        // already stored.
        try {
            BaseApplicationController baseApplicationController = BaseApplicationController.getInstance();
            SyncWithDBIdeasManager.getIdeaGroupsByType(
                    baseApplicationController,
                    realm,
                    baseApplicationController.getResources().getInteger(R.integer.ideas_feature_id), "");
        } catch (HTTPException e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }
}
