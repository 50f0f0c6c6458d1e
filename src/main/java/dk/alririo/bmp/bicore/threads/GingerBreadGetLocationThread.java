package dk.alririo.bmp.bicore.threads;

import android.annotation.TargetApi;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.PowerManager;

import java.util.List;

public class GingerBreadGetLocationThread extends GetLocationThread 
{
	@TargetApi(9)
	public GingerBreadGetLocationThread(PowerManager.WakeLock lock,
			LocationManager manager, int criteriaAccuracy,
			int lastLocationMinDistance, long lastLocationMinTime,
			ThreadLocationsListener listener) 
	{
		super(lock, manager, criteriaAccuracy, lastLocationMinDistance, lastLocationMinTime,
				listener);
	}

	@TargetApi(9)
	@Override
	public Location getLastKnownLocation() 
	{
		Location lastLocation=null;
		final long minTime=lastLocationMinTime;
		final int minDistance=lastLocationMinDistance;
		// Sentinels: a MIN time or MAX distance means no fix has been chosen in that category yet.
		long timeLastFix=Long.MIN_VALUE;
		float distanceLastFix=Float.MAX_VALUE;
		final List<String> allProviders = manager.getAllProviders();
		for (String provider : allProviders) 
		{
			Location location = manager.getLastKnownLocation(provider);
			if(location!=null)
			{
				final float locationsDistance=location.getAccuracy();
				final long locationsTime=location.getTime();
				// Fixes newer than minTime compete on accuracy; older ones are taken only while no
				// newer fix was chosen, keeping the newest.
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
			requestUpdate=true;
		}
		return lastLocation;
	}
	
	@Override
	public void getLocation() 
	{		
		Criteria criteria = new Criteria();
		criteria.setAccuracy(criteriaAccuracy);
		// A single update is delivered on this thread's looper, so locationListener runs here.
		manager.requestSingleUpdate(criteria, locationListener, getLooper());
	}
}
