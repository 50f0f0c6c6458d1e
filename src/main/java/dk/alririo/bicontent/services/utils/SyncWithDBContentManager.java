package dk.alririo.bicontent.services.utils;

import android.content.Context;

import dk.alririo.bicontent.data.dto.ContentDTO;
import dk.alririo.bicontent.data.models.ContentModel;
import dk.alririo.bmp.bicore.httpclient.HTTPException;

import io.realm.Realm;

public class SyncWithDBContentManager {

    /**
     * Gets Element Content from Server By Element Key and stores it as a {@link ContentModel}
     * @param elementKey
     */
    public static void syncContentByElementKey(final Context context, Realm realm, final long featureId, String elementKey) throws HTTPException {

        //get content from server
        final ContentDTO content = SyncContentManager.syncContentByElementKey(featureId, elementKey);

        // A null response stores nothing and raises no error, so the caller cannot tell it from a
        // successful save.
        if (content != null) {
            //save to realm
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Runs inside the transaction, so a failure in fromDTO rolls back all writes
                    // for this content.
                    ContentModel.fromDTO(context, realm, content);
                }
            });
        }
    }
}
