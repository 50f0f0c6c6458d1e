/*
 * Abstract Handler that holds its target only through a WeakReference, so queued messages do not
 * keep that object reachable; getReferencedActivity yields null once it has been collected.
 */
package dk.alririo.bmp.bicore.handlers;

import android.os.Handler;

import java.lang.ref.WeakReference;

/**
 * Handler to process messages in activity
 */
public abstract class ActivityMessageHandler<D> extends Handler {
    private WeakReference<D> activityReference;

    /**
     * Constructor
     */
    public ActivityMessageHandler(D referencedActivity) {
        this.activityReference = new WeakReference<D>(referencedActivity);
    }

    /**
     * After clear the field is null, so getReferencedActivity throws NullPointerException until
     * setReferencedActivity is called again.
     */
    public void clear() {
        if(activityReference != null) {
            activityReference.clear();
            activityReference = null;
        }
    }

    public D getReferencedActivity() {
        return activityReference.get();
    }

    public void setReferencedActivity (D referencedActivity) {
        this.activityReference = new WeakReference<D>(referencedActivity);
    }
}
