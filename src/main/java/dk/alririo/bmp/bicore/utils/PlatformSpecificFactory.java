/*
 * Chooses which location-updating thread class to build for the running platform, through one
 * shared factory instance that is created on first use.
 */
package dk.alririo.bmp.bicore.utils;

import android.location.LocationManager;
import android.os.PowerManager;

import dk.alririo.bmp.bicore.BmpConstants;
import dk.alririo.bmp.bicore.threads.GetLocationThread;
import dk.alririo.bmp.bicore.threads.GingerBreadGetLocationThread;
import dk.alririo.bmp.bicore.threads.LegacyGetLocationThread;

public class PlatformSpecificFactory
{


    private static PlatformSpecificFactory instance;
    /**
     * Returns a GingerBreadGetLocationThread when BmpConstants.SUPPORTS_GINGERBREAD is set, and a
     * LegacyGetLocationThread otherwise. Both receive the same wake lock, manager, distance, time,
     * duration and listener, and each call builds a new thread.
     */
    public GetLocationThread getLocationUpdaterThread(PowerManager.WakeLock wakeLock, LocationManager locationManager, int minDistance,
                                                      int minTime, long duration, GetLocationThread.ThreadLocationsListener locationChangeListener)
    {
        if (BmpConstants.SUPPORTS_GINGERBREAD)
        {
            return new GingerBreadGetLocationThread(wakeLock,
                    locationManager,
                    minDistance,
                    minTime,
                    duration,
                    locationChangeListener);
        }
        else
        {
            return new LegacyGetLocationThread(wakeLock,
                    locationManager,
                    minDistance,
                    minTime,
                    duration, locationChangeListener);
        }

    }
    /**
     * Creates the instance on the first call and returns that same object afterward.
     */
    public static PlatformSpecificFactory getInstance()
    {
        if (instance == null)
        {
            instance = new PlatformSpecificFactory();
        }
        return instance;
    }
}
