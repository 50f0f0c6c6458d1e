/*
 * Two no-argument callbacks, fired by AppLifeCycle when its started-activity count crosses zero.
 */
package io.tpa.tpalib.lifecycle;

/**
 * Told when the app comes to the front (its first activity starts) and when it leaves it (its
 * last activity stops).
 */
public interface ApplicationEventListener {
    void started();

    void ending();
}
