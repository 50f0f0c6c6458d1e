/*
 * Package-private subclass whose only code hands the shake listener to the superclass constructor.
 */
package io.tpa.tpalib.feedback;

/**
 * Hears shakes through the accelerometer: Square's seismic detector (com.squareup:seismic).
 */
class ShakeDetector extends com.squareup.seismic.ShakeDetector {

    ShakeDetector(Listener listener) {
        super(listener);
    }
}
