/*
 * Looks up a fix by choosing the best cached location across all providers. When that fix is
 * missing or misses the limits, it registers continuous updates on the best enabled provider. The
 * base class quits on the first update and unregisters the listener.
 */
package dk.alririo.bmp.bicore.threads;

import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import java.util.List;

public class LegacyGetLocationThread extends GetLocationThread 
{

	public LegacyGetLocationThread(PowerManager.WakeLock lock,
			LocationManager manager, int criteriaAccuracy,
			int lastLocationMinDistance, long lastLocationMinTime,
			ThreadLocationsListener listener) 
	{
		super(lock, manager, criteriaAccuracy, lastLocationMinDistance,
				lastLocationMinTime, listener);
	}

	@SuppressWarnings("deprecation")
	@Override
	public Location getLastKnownLocation() 
	{
		Location lastLocation=null;
		final long minTime=lastLocationMinTime;
		final int minDistance=lastLocationMinDistance;
		// Sentinels: these extreme values mean no fix has been chosen in that category yet.
		long timeLastFix=Long.MIN_VALUE;
		float distanceLastFix=Float.MAX_VALUE;
		final List<String> allProviders = manager.getAllProviders();
		for (String provider : allProviders) 
		{
			Location location = manager.getLastKnownLocation(provider);
			if(location!=null)
			{
				final float locationsDistance=location.getAccuracy();
				// Location.getTime() is in milliseconds since the epoch, so lastLocationMinTime
				// acts as an absolute cutoff timestamp here.
				final long locationsTime=location.getTime();
				// Example with minTime=1000 and minDistance=50: fix A (time 2000, accuracy 30) is
				// taken, then fix B (time 3000, accuracy 20) replaces it. Fix C (time 500) is
				// skipped, because the second branch needs distanceLastFix to still be MAX_VALUE.
				// A fix timed exactly at minTime matches neither branch.
				if(locationsTime>minTime && locationsDistance<distanceLastFix)
				{
					lastLocation=location;
					distanceLastFix=locationsDistance;
					timeLastFix=locationsTime;
				}
				else if(locationsTime<minTime && distanceLastFix==Float.MAX_VALUE && locationsTime>timeLastFix)
				{
					lastLocation=location;
					timeLastFix=locationsTime;
				}
			}
		}
		// With no fix both sentinels fail the limits, so an update is always requested.
		if(timeLastFix<minTime || distanceLastFix>minDistance)
		{
			// In the example, B gives 3000 ≥ 1000 and 20 ≤ 50, so no update is requested. With
			// only C, 500 < 1000 sets the flag.
			requestUpdate=true;
		}
		return lastLocation;
	}
	@Override
	public void getLocation() 
	{		
		Criteria criteria = new Criteria();
		criteria.setAccuracy(criteriaAccuracy);
		// With enabledOnly set to true, only enabled providers qualify. A null result means
		// nothing is requested, and only the base class timeout ends the thread.
		String provider = manager.getBestProvider(criteria, true);
		if(provider!=null)
		{
			// Zero minimum time and distance ask for every update. The first one makes the base
			// listener quit, and onPostExecute then removes the registration.
			manager.requestLocationUpdates(provider, 0L, 0.0f, locationListener);
		}
	}
}
