/*
 * Routes process lifecycle events to the application: ON_START calls onEnterForeground, ON_STOP
 * calls onEnterBackground, and every other event, like any ON_ANY pass, does nothing.
 */
package dk.alririo.common;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseApplicationController_LifecycleAdapter implements GeneratedAdapter {

    final BaseApplicationController mReceiver;

    BaseApplicationController_LifecycleAdapter(BaseApplicationController receiver) {

        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {

        boolean hasLogger = logger != null;

        if (onAny) {

            return;
        }

        if (event == Lifecycle.Event.ON_START) {

            // When a logger is passed, the handler runs only if the logger approves this call;
            // without one it always runs.
            if (!hasLogger || logger.approveCall("onEnterForeground", 1)) {

                mReceiver.onEnterForeground();
            }

            return;
        }

        if (event == Lifecycle.Event.ON_STOP) {

            if (!hasLogger || logger.approveCall("onEnterBackground", 1)) {

                mReceiver.onEnterBackground();
            }

            return;
        }
    }
}
