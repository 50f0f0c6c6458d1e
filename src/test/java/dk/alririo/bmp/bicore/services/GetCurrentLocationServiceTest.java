/*
 * Starts GetCurrentLocationService through Robolectric and checks, in the broadcasts the shadow
 * application recorded, that it reports a simulated GPS fix. It also checks that a start intent
 * without the service's extras throws.
 */
package dk.alririo.bmp.bicore.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The location service: it broadcasts where the device is. */
@RunWith(RobolectricTestRunner.class)
public class GetCurrentLocationServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void broadcastsTheDevicesLocation() throws Exception {
        // The permission is granted and the fix is simulated on the shadow LocationManager before
        // the service is created, so both are in place when the service asks.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(55.68);
        here.setLongitude(12.57);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        // These three extras are what the second test leaves out. startCommand(0, 1) passes no
        // flags and start id 1.
        Robolectric.buildService(GetCurrentLocationService.class, new Intent(app, GetCurrentLocationService.class)
                .putExtra(GetCurrentLocationService.LOCATION_PROVIDERS_CRITERIA, Criteria.ACCURACY_FINE)
                .putExtra(GetCurrentLocationService.LAST_LOC_MIN_DISTANCE, 100)
                .putExtra(GetCurrentLocationService.LAST_LOC_MIN_TIME, 0L)).create().startCommand(0, 1);
        // The broadcast comes asynchronously, so the recorded broadcasts are searched every 50 ms,
        // for up to 100 tries, about 5 seconds, for the first ON_LOCATION_UPDATED. If none comes,
        // update stays null and the assertions below fail.
        Intent update = null;
        for (int i = 0; i < 100 && update == null; i++) {
            Thread.sleep(50);
            update = shadowOf(app).getBroadcastIntents().stream()
                    .filter(b -> GetCurrentLocationService.ON_LOCATION_UPDATED.equals(b.getAction())).findFirst().orElse(null);
        }
        // The coordinates come back as double extras. A default of 0 with a tolerance of 1e-9
        // means a missing extra fails the check.
        assertEquals(55.68, update.getDoubleExtra(GetCurrentLocationService.LOCATION_LATITUDE, 0), 1e-9);
        assertEquals(12.57, update.getDoubleExtra(GetCurrentLocationService.LOCATION_LONGITUDE, 0), 1e-9);
    }

    @Test
    public void refusesAStartWithoutItsParameters() {
        // Any RuntimeException passes, whether create or startCommand throws it.
        assertThrows(RuntimeException.class, () -> Robolectric.buildService(GetCurrentLocationService.class,
                new Intent(app, GetCurrentLocationService.class)).create().startCommand(0, 1));
    }
}
