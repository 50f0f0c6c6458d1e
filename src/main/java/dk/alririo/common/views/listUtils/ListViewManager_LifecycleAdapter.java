/*
 * Forwards lifecycle events to a ListViewManager, calling its detach method on ON_DESTROY events.
 */
package dk.alririo.common.views.listUtils;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ListViewManager_LifecycleAdapter implements GeneratedAdapter {
  final ListViewManager mReceiver;

  ListViewManager_LifecycleAdapter(ListViewManager receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The catch-all pass returns at once, since only ON_DESTROY is handled.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      // When a logger is supplied, it must approve the call before detach runs.
      if (!hasLogger || logger.approveCall("detach", 1)) {
        mReceiver.detach();
      }
    }
  }
}
