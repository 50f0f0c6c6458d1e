/*
 * Syncs all ideas of one feature on a worker thread and reports the result to the owning
 * IdeasSyncService. run opens the default Realm for the whole load and hands it, with the request
 * bundle, to SyncWithDBIdeasManager. It then dispatches code 5 on success or 2 on an
 * HTTPException. dispatchClientMessage passes the request type to the service's handler, drops the
 * feature id from the service, broadcasts the outcome and lets the service decide whether to stop.
 */
package dk.alririo.biideas.services.runnable;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import dk.alririo.biideas.model.IdeasSyncServiceBundle;
import dk.alririo.biideas.services.IdeasSyncService;
import dk.alririo.biideas.services.utils.SyncWithDBIdeasManager;
import dk.alririo.bmp.bicore.httpclient.HTTPException;
import dk.alririo.bmp.bicore.log.LogsHandler;

import io.realm.Realm;

import java.lang.ref.WeakReference;

public class SyncIdeasRunnable implements Runnable {

	private final WeakReference<IdeasSyncService> serviceReference;
	private final IdeasSyncServiceBundle ideasSyncServiceBundle;
	private final int featureId;

	public SyncIdeasRunnable(IdeasSyncService service, IdeasSyncServiceBundle ideasSyncServiceBundle) {
		this.serviceReference = new WeakReference<>(service);
		// The feature id is copied out of the bundle once, so getFeatureId returns it without
		// going back to the bundle.
		this.featureId = ideasSyncServiceBundle.getFeatureId();
		this.ideasSyncServiceBundle = ideasSyncServiceBundle;
	}

	public int getFeatureId() {
		return this.featureId;
	}

	@Override
	public void run() {

		if(this.serviceReference.get() == null){
			return;
		}

		Log.d("IdeasSyncService", "started sync for featureId " + this.featureId);
		// Unlike the by-id sync, the Realm stays open for the whole paginated load. It closes when
		// the block exits, before the catch runs.
		try(Realm realm = Realm.getDefaultInstance();){
			SyncWithDBIdeasManager.loadPaginatedIdeas(this.serviceReference.get(), realm, this.featureId, ideasSyncServiceBundle);
			// 5: sync succeeded
			dispatchClientMessage(Message.obtain(null, 5), this.featureId, ideasSyncServiceBundle.getShowNotifications(), ideasSyncServiceBundle.getRequestIdeasType());
		}
		catch (HTTPException e) {
			LogsHandler.logException(e);
			// 2: sync failed
			dispatchClientMessage(Message.obtain(null, 2), this.featureId, ideasSyncServiceBundle.getShowNotifications(), ideasSyncServiceBundle.getRequestIdeasType());
		}
	}


	private void dispatchClientMessage(Message msg, int fid, boolean showNotification, IdeasSyncServiceBundle.REQUEST_IDEAS_TYPE requestIdeasType){

		if(this.serviceReference.get() == null){
			return;
		}
		Bundle b = new Bundle();
		b.putString("requestIdeasType", requestIdeasType.name());
		msg.setData(b);

		this.serviceReference.get().dispatchMessage(msg);

		Intent bcastInt = new Intent("dk.alririo.biideas.services.IDEAS_BROADCAST");
		bcastInt.putExtra("showNotifications", showNotification);
		bcastInt.putExtra("broadcast_message", msg.what);
		bcastInt.putExtra("fid", fid);

		// The feature id is removed before the broadcast and before stopSelfIfNeeded, on success
		// and on failure alike.
		this.serviceReference.get().removeFeatureGroupId(fid);
		this.serviceReference.get().sendBroadcast(bcastInt);
		this.serviceReference.get().stopSelfIfNeeded();
	}


}
