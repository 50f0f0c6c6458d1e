/*
 * Abstract ServiceConnection that holds its target only through a WeakReference, which
 * getReferencedActivity returns as null once collected; both connection callbacks are empty, so
 * subclasses override only what they need.
 */
package dk.alririo.bmp.bicore.handlers;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.lang.ref.WeakReference;

public abstract class ServiceConnectionHandler<D> implements ServiceConnection {
    private WeakReference<D> activityReference;

    /**
     * Constructor
     */
    public ServiceConnectionHandler(D referencedActivity) {
        this.activityReference = new WeakReference<D>(referencedActivity);
    }

    public D getReferencedActivity() {
        return activityReference.get();
    }

    /**
     * Replaces the reference outright, so the previous target is no longer returned.
     */
    public void setReferencedActivity(D referencedActivity) {
        this.activityReference = new WeakReference<D>(referencedActivity);
    }

    public void onServiceConnected(ComponentName className, IBinder iservice) {}

    public void onServiceDisconnected(ComponentName className) {}
}
