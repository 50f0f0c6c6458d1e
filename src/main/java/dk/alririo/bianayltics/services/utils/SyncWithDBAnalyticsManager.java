/*
 * Uploads every stored BMPEvent as DTOs through SyncAnalyticsManager, then deletes those events
 * from Realm in one transaction. The caller supplies the Realm and must keep it open for the whole
 * call; the method opens its own transaction, so it must not be called while one is already open.
 */
package dk.alririo.bianayltics.services.utils;

import android.content.Context;
import android.util.Log;

import dk.alririo.bianayltics.model.BMPEvent;
import dk.alririo.bianayltics.services.model.BMPEventDTO;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class SyncWithDBAnalyticsManager {

    public static void syncBMPEvents(final Realm mRealm, Context context) throws Exception {
        final RealmResults<BMPEvent> bmpEvents;
        bmpEvents = mRealm.where(BMPEvent.class).findAll();
        // With no stored events nothing is sent and nothing is deleted.
        if (!bmpEvents.isEmpty()) {
            List<BMPEventDTO> bmpEventDTOList = BMPEvent.toDTO(bmpEvents);
            try {
                SyncAnalyticsManager.addActionLog(context, bmpEventDTOList);
            } catch (Exception e) {
                // A failed upload is logged and rethrown, so the deletion below does not run.
                Log.e(SyncAnalyticsManager.class.getSimpleName(), e.getMessage());
                throw e;
            }
            // Events are discarded only after the upload succeeded
            mRealm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    // Removes the rows held by the results queried above, inside the write
                    // transaction Realm requires for deletion.
                    bmpEvents.deleteAllFromRealm();
                }
            });
        }
    }

}
