package io.tpa.tpalib.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Utility class for debug time stamp logging
 */
public class DebugTimeLogging {

    private static final String TAG = DebugTimeLogging.class.getSimpleName();

    /**
     * Created eagerly when the class loads, so getInstance never returns null and needs no
     * locking.
     */
    private static DebugTimeLogging instance = new DebugTimeLogging();
    private HashMap<String, Long> startTime;
    private HashMap<String, Long> deltaTime;


    /**
     * Private constructor for singleton pattern
     * Sets up storage maps
     */
    private DebugTimeLogging() {
        setupMaps();
    }


    /**
     * Time Logging util singleton getter
     *
     * @return the active time logging instance
     */
    public static DebugTimeLogging getInstance() {
        return instance;
    }


    /**
     * Creates fresh, empty storage maps
     */
    private void setupMaps() {
        deltaTime = new HashMap<>();
        startTime = new HashMap<>();
    }


    /**
     * Start tracking time, this is a NOOP
     *
     * @param tag the tag to track it under
     */
    public void start(String tag) {
    }

    /**
     * Get the delta time stored for this tag
     * @param tag the tag used to track this delta
     * @return the measured delta time, or -1 if none is stored
     */
    public long getTime(String tag) {
        // Nothing in this class ever adds to deltaTime, so this lookup finds a value only if one
        // is stored some other way; otherwise the -1 sentinel comes back.
        Long value = deltaTime.get(tag);
        if (value != null) {
            return value;
        }

        return -1;
    }


    /**
     * Stop tracking time, this is a NOOP
     *
     * @param tag the tag to track it under
     */
    public void stop(String tag) {
    }


    /**
     * Clear out the timing associated with the given tag (should populate on reentries of the same
     * block)
     *
     * @param tag the tag referring to the timing
     */
    public void reset(String tag) {
        // Both maps are cleared for the tag, so start and delta data cannot go out of step; an
        // absent tag is a no-op.
        startTime.remove(tag);
        deltaTime.remove(tag);
    }


    /**
     * Helper to print out informative stuff
     *
     * @return string human-readable key:deltaValue pairs
     */
    @Override
    public String toString() {
        StringBuilder res = new StringBuilder();
        // Iterates in HashMap order, so the lines come out in no fixed order; an empty map yields
        // an empty string.
        for (Map.Entry<String, Long> deltaEntry : deltaTime.entrySet()) {
            String key = deltaEntry.getKey();
            Long value = deltaEntry.getValue();
            String line = key + " : " + value + "\n";
            res.append(line);
        }
        return res.toString();
    }


    /**
     * Used to reset all maps on destruction of a fragment or activity
     * (would apply to orientation changes and backgrounding)
     */
    public void resetAll() {
        // Both maps are replaced rather than cleared, so any reference taken from the old maps no
        // longer reflects this instance.
        setupMaps();
    }
}
