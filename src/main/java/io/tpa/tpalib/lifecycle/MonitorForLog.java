/*
 * Bridges the application listener to TpaLog, one static call per callback; it must be added to
 * AppLifeCycle to hear anything.
 */
package io.tpa.tpalib.lifecycle;

import io.tpa.tpalib.ext.TpaLog;

/**
 * Opens a log session when the app comes to the front and closes it when the app leaves it.
 */
public class MonitorForLog implements ApplicationEventListener {

    @Override
    public void started() {
        TpaLog.appStarted();
    }

    @Override
    public void ending() {
        TpaLog.appEnding();
    }
}
