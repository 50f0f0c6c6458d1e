/*
 * Fetches a given set of ideas by id on a worker thread, stores them in the default Realm, then
 * reports the outcome to the owning IdeasSyncService. run loads the idea DTOs over HTTP first and
 * opens Realm only afterwards, to write them in one transaction. Both paths end in
 * dispatchClientMessage, with code 5 on success or 2 on failure. The service is held through a
 * weak reference, so steps recheck it and a collected service simply ends the work.
 */
package dk.alririo.biideas.services.runnable;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import dk.alririo.biideas.model.Idea;
import dk.alririo.biideas.services.IdeasSyncService;
import dk.alririo.biideas.services.utils.SyncIdeasManager;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;

import io.realm.Realm;

import java.lang.ref.WeakReference;
import java.util.List;

public class SyncIdeasByIdsRunnable implements Runnable {

	protected final WeakReference<IdeasSyncService> serviceReference;
	protected final long[] ideasIds;
	protected final String serverUrl;
	protected final int solutionId;
	protected final int featureId;
	protected final boolean showNotifications;

	public SyncIdeasByIdsRunnable(String serverUrl, IdeasSyncService service, int solutionId, int featureId, long[] ideasIds, boolean showNotifications) {
		this.serviceReference = new WeakReference<>(service);
		this.ideasIds = ideasIds;
		this.serverUrl = serverUrl;
		this.solutionId = solutionId;
		this.featureId = featureId;
		this.showNotifications = showNotifications;
	}

	@Override
	public void run() {

		if(this.serviceReference.get() == null) //object's been destroyed, no point going on
			return;

		Context context = this.serviceReference.get();

		try {
			// fetch first; the realm is only opened once the ideas are loaded
			List ideaDtos = SyncIdeasManager.getIdeasById(context, this.solutionId, this.featureId, this.ideasIds);
			try(Realm realm = Realm.getDefaultInstance();){
				// executeTransaction writes all the converted ideas at once, and an exception
				// inside it cancels the transaction, so a failure during conversion leaves none of
				// them stored.
				realm.executeTransaction(realmInst -> realmInst.insertOrUpdate(Idea.fromDTO(this.serviceReference.get(), realmInst, ideaDtos, true)));
				// 5: sync succeeded
				dispatchClientMessage(Message.obtain(null, 5), this.ideasIds, this.showNotifications);
			}
		}
		catch (HTTPException | NullPointerException e) {
			// A NullPointerException takes the same path as a failed request, so it also ends as
			// code 2, with no ids and notifications off.
			LogsHandler.logException(e);
			// 2: sync failed
			dispatchClientMessage(Message.obtain(null, 2), null, false);
		}
	}

	protected synchronized void dispatchClientMessage(Message msg, long[] ideasIds, boolean showNotifications){

		msg.setData(new Bundle());

		int fid = msg.arg2;

		// The service may have been collected while the ideas were being fetched.
		IdeasSyncService service = this.serviceReference.get();
		if(service == null)
			return;

		service.dispatchMessage(msg);

		Intent bcastInt = new Intent("dk.alririo.biideas.services.IDEAS_BROADCAST");
		bcastInt.putExtra("broadcast_message", msg.what);
		bcastInt.putExtra("showNotifications", showNotifications);
		bcastInt.putExtra("fid", fid);
		// On failure this extra is null, so receivers get no id array.
		bcastInt.putExtra("updated_ideas_ids", ideasIds);

		service.sendBroadcast(bcastInt);
		service.stopSelfIfNeeded();
	}
}
