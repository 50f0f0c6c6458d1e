package dk.alririo.bicontent.data.tasks;

import dk.alririo.bicontent.services.utils.SyncWithDBContentManager;
import dk.alririo.bmp.bicore.utils.Utils;
import dk.alririo.common.BaseApplicationController;
import dk.alririo.common.data.rx2.SingleUseCase;

import io.realm.Realm;

/**
 * Update a Content by its ElementKey
 */

public class UpdateContentByElementKeyTask extends SingleUseCase<Boolean> {

    /**
     * Fields are mutable so one task instance can be reused for another element key or feature by
     * the setters.
     */
    private String elementKey;
    private long featureId;

    public UpdateContentByElementKeyTask(String elementKey, long featureId) {
        this.elementKey = elementKey;
        this.featureId = featureId;
    }

    public void setElementKey(String elementKey) {
        this.elementKey = elementKey;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    @Override
    protected Boolean executeTask() throws Exception {
        // Only process request if Internet connection is available
        if (!Utils.getInstance().getInternetConnection(BaseApplicationController.getInstance().getApplicationContext())) {
            // Returning false rather than throwing lets callers tell "no connection, nothing
            // synced" apart from a failed sync, which propagates as an exception.
            return false;
        }

        //Store to Database and commit it. We use the try-with-resources to make sure it closes
        try (Realm realm = BaseApplicationController.getInstance().getRealm()) {
            // The realm is closed when this block exits, even if the sync throws; the exception
            // then reaches the caller instead of returning true.
            SyncWithDBContentManager.syncContentByElementKey(BaseApplicationController.getInstance(), realm, featureId, elementKey);
        }
        return true;
    }
}
