package dk.alririo.common.views;

import android.view.View;

/**
 * Callback for a view that has been tapped five times.
 */
public interface FiveTapsListener {

    /**
     * Is executed when a viewElement is tapped 5 times
     *
     * @param v - the viewElement to validate taps on
     */
    void onFiveTaps(View v);
}
