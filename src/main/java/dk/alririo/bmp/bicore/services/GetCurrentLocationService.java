/*
 * Runs one background location lookup and reports the result by broadcast. onStartCommand checks
 * the intent's extras, takes a shared partial wake lock, and has PlatformSpecificFactory build a
 * GetLocationThread from that lock, the LocationManager fetched in onCreate, the extras and a
 * listener. The listener turns each fix it receives into an ON_LOCATION_UPDATED broadcast carrying
 * latitude and longitude, and a failed lookup into ON_LOCATION_UPDATED_ERROR. onDestroy quits a
 * thread that is still running.
 */
package dk.alririo.bmp.bicore.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.PowerManager;

import dk.alririo.bmp.bicore.threads.GetLocationThread;
import dk.alririo.bmp.bicore.utils.PlatformSpecificFactory;

public class GetCurrentLocationService extends Service
{
	public static final String ON_LOCATION_UPDATED="onLocationUpdated";
	public static final String ON_LOCATION_UPDATED_ERROR="onLocationUpdatedError";
	public static final String LOCATION_PROVIDERS_CRITERIA = "location_providers_criteria";
	public static final String LAST_LOC_MIN_DISTANCE = "last_loc_min_distance";
	public static final String LAST_LOC_MIN_TIME = "last_loc_min_time";
	public static final String LOCATION_LATITUDE="loc_latitude";
	public static final String LOCATION_LONGITUDE="loc_longitude";
	private GetLocationThread workerThread;
	private LocationManager manager;
	private static final String LOCK_NAME_STATIC = "com.android.townandweather.wakelock";
	private static volatile PowerManager.WakeLock lockStatic;
	/**
	 * Builds the wake lock once per process and then reuses it; synchronized so two callers cannot
	 * each create one. With reference counting, every acquire() needs its own release() before the
	 * CPU may sleep.
	 */
	synchronized private static PowerManager.WakeLock getLock(Context context) 
	{
		if (lockStatic == null) 
		{		
			PowerManager mgr = (PowerManager) context.getApplicationContext().getSystemService(Context.POWER_SERVICE);			
			lockStatic = mgr.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOCK_NAME_STATIC);
			lockStatic.setReferenceCounted(true);
		}
		
		return lockStatic;
	}

	@Override
	public void onCreate() 
	{
		super.onCreate();
		// Must run before onStartCommand, which hands this manager to the worker thread.
		manager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);	
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();
		manager = null;
		if(workerThread!=null)
		{
			if(workerThread.isAlive())
				workerThread.quit();
			workerThread=null;
		}
	}

	@Override
	public IBinder onBind(Intent intent) 
	{
		return null;
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId)
			throws RuntimeException 
	{		
		// All three extras are required. The defaults in the get...Extra calls below apply only if
		// an extra is present but stored with a different type.
		if(intent.hasExtra(LAST_LOC_MIN_DISTANCE)==false || intent.hasExtra(LAST_LOC_MIN_TIME)==false || intent.hasExtra(LOCATION_PROVIDERS_CRITERIA)==false)
		{
			// Stops the service before throwing, so it does not stay started after the rejected
			// request.
			stopSelf();
			throw new RuntimeException("You must provide all required parameters to the CurrentLocatioService intent");
		}
		lockStatic=getLock(this);
		// Acquired before the thread starts so the CPU stays awake for the lookup; the same lock
		// object is passed on to the worker thread.
		lockStatic.acquire();
		workerThread = PlatformSpecificFactory.getInstance().getLocationUpdaterThread(lockStatic, 
				manager, 
				intent.getIntExtra(LOCATION_PROVIDERS_CRITERIA,Criteria.ACCURACY_FINE), 
				intent.getIntExtra(LAST_LOC_MIN_DISTANCE,0), 
				intent.getLongExtra(LAST_LOC_MIN_TIME,0),
				new GetLocationThread.ThreadLocationsListener() 
				{
					
					@Override
					public void onLocationUpdated(Location location) 
					{	
						final Intent updatedIntent=new Intent(ON_LOCATION_UPDATED);
						// Latitude and longitude are sent as double extras, so receivers read them
						// with getDoubleExtra.
						updatedIntent.putExtra(LOCATION_LATITUDE, location.getLatitude());
						updatedIntent.putExtra(LOCATION_LONGITUDE, location.getLongitude());
						GetCurrentLocationService.this.sendBroadcast(updatedIntent);						
					}
					
					@Override
					public void onLocationNotFound() 
					{
						final Intent notFoundIntent=new Intent(ON_LOCATION_UPDATED_ERROR);
						GetCurrentLocationService.this.sendBroadcast(notFoundIntent);
					}
				});
		workerThread.start();
		// If the process is killed before the service stops, Android restarts the service and
		// redelivers this same intent, so the lookup runs again with the same parameters.
		return START_REDELIVER_INTENT;
	}
	
	
	
}
