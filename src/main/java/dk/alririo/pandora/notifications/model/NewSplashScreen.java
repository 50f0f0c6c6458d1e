package dk.alririo.pandora.notifications.model;

import java.io.Serializable;

/**
 * This model is to be used to trigger the re-download of the splash screen feature;
 * typically through a silent push
 */
public class NewSplashScreen implements Serializable {
    /**
     * Defaults to 0 when not set.
     */
    public long splashId;
}
