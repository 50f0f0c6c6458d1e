/*
 * Base for a worker thread that looks up one location fix and reports it to a
 * ThreadLocationsListener. onPreExecute creates Handler h on this thread's looper and posts
 * onGetLocation. That runnable asks the subclass for a cached fix. If the fix meets the limits, it
 * is reported and the thread quits. Otherwise getLocation() requests a fresh fix and a timeout is
 * armed. Whichever comes first, locationListener's callback or onLocationNotFound, cancels the
 * other, reports and quits. onPostExecute then unregisters the listener.
 */
package dk.alririo.bmp.bicore.threads;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

public abstract class GetLocationThread extends WakefulThread
{
	public static final String ON_LOCATION_UPDATED="onLocationUpdated";
	protected final int criteriaAccuracy;
	protected final int lastLocationMinDistance;
	protected final long lastLocationMinTime;
	protected LocationManager manager;
	private Handler h;
	protected int currentProviderIndex=0;
	/**
	 * Milliseconds to wait for a fresh fix after getLocation() before onLocationNotFound fires;
	 * 10000 is 10 seconds.
	 */
	private int timeoutLocationListener=10000;
	/**
	 * Set by subclasses inside getLastKnownLocation() when the cached fix is too old or too
	 * inaccurate; it is read right after that call and never reset here.
	 */
	protected boolean requestUpdate=false;
	private ThreadLocationsListener listener;
	private Runnable onGetLocation = new Runnable() 
	{	
		@Override
		public void run()
		{
			// Must run before requestUpdate is read below, because this call is what sets it.
			final Location tempLocation=getLastKnownLocation();
			if(tempLocation!=null)
			{	
				if(listener!=null)
				{
					listener.onLocationUpdated(tempLocation);
				}
				h.removeCallbacks(onLocationNotFound);
				// A cached fix that misses the limits is still reported first, so the listener can
				// get two updates: the stale fix now and a fresh one later.
				if(requestUpdate)
				{
					getLocation();
					h.postDelayed(onLocationNotFound, timeoutLocationListener);
				}
				else
					GetLocationThread.this.quit();
			}
			else
			{
				// With no cached fix at all, a fresh one is requested whatever requestUpdate says.
				getLocation();
				h.postDelayed(onLocationNotFound, timeoutLocationListener);
			}
		}
	};
	
	private Runnable onLocationNotFound = new Runnable() 
	{
		@Override
		public void run() 
		{
			if(listener!=null)
				listener.onLocationNotFound();
			h.removeCallbacks(onGetLocation);
			GetLocationThread.this.quit();
		}
	};
	
	protected LocationListener locationListener = new LocationListener() 
	{
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) 
		{
		}
		
		@Override
		public void onProviderEnabled(String provider) 
		{
		}
		
		@Override
		public void onProviderDisabled(String provider) 
		{
		}
		
		@Override
		public void onLocationChanged(final Location location) 
		{
			// Both pending runnables are removed, so a late timeout cannot report a failure after
			// this success.
			h.removeCallbacks(onGetLocation);
			h.removeCallbacks(onLocationNotFound);
			if(listener!=null)
				listener.onLocationUpdated(location);
			GetLocationThread.this.quit();
		}
	};
	public GetLocationThread(PowerManager.WakeLock lock,LocationManager manager,int criteriaAccuracy,int lastLocationMinDistance,long lastLocationMinTime,ThreadLocationsListener listener)
	{
		super(lock,"GetLocationThread");
		this.criteriaAccuracy=criteriaAccuracy;
		this.manager=manager;
		this.lastLocationMinDistance=lastLocationMinDistance;
		this.lastLocationMinTime=lastLocationMinTime;
		this.listener=listener;
	}
	@Override
	protected void onPreExecute() 
	{
		super.onPreExecute();
		
		// Created here rather than in the constructor because it binds to this thread's looper. It
		// must exist before onGetLocation runs, since every runnable posts to or cancels through
		// it.
		h = new Handler(this.getLooper());
		h.post(onGetLocation);
	}
	@Override
	protected void onPostExecute() 
	{
		// Removes any listener registration still active, such as a continuous request, once the
		// thread finishes.
		manager.removeUpdates(locationListener);
		super.onPostExecute();
	}
	@Override
	protected void onUnlocked() 
	{

	}
	public interface ThreadLocationsListener
	{
		/**
		 * this may fire multiple times calling on this fires a request for location
		 * @param location
		 */
		public abstract void onLocationUpdated(Location location);
		public abstract void onLocationNotFound();
	}
	/**
	 * You must do two things when implementing this function, fill in requestUpdate depending on if you cought the wanted params
	 * you must return the lastLocation
	 * @return
	 */
	public abstract Location getLastKnownLocation();
	/**
	 * Requests a location update delivered to locationListener
	 */
	public abstract void getLocation();
}
