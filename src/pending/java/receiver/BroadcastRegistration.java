/*
 * Keeps at most one broadcast receiver proxy registered on the application context while
 * registered is set or any listener is present; refreshRegistration applies that rule each time it
 * is called.
 */
package receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashSet;
import java.util.Set;

import ads.internal.StateStore;

public abstract class BroadcastRegistration<StateT> {
  public volatile boolean registered = false;

  public final Set<Listener<StateT>> listeners = new HashSet<>();

  public final StateStore stateStore;

  public final IntentFilter intentFilter;

  public final Context appContext;

  public ReceiverProxy receiver = null;

  public BroadcastRegistration(
      final StateStore stateStore,
      final IntentFilter intentFilter,
      final Context context) {
    super();
    this.stateStore = stateStore;
    this.intentFilter = intentFilter;
    final Context appContext = context.getApplicationContext();
    // Falls back to the given context when it has no application context.
    this.appContext = appContext != null ? appContext : context;
  }

  public abstract void onReceive(
      final Context context, final Intent intent);

  public final void refreshRegistration() {
    // The null check stops a second proxy from being registered while one already exists.
    if ((registered || !listeners.isEmpty()) && this.receiver == null) {
      final ReceiverProxy newReceiver = new ReceiverProxy(this);
      this.receiver = newReceiver;
      appContext.registerReceiver(newReceiver, intentFilter);
    }
    // Unregistering happens only when the flag is cleared and there are no listeners, and clearing
    // receiver lets a later refresh register a fresh proxy.
    if (!registered && listeners.isEmpty()) {
      final ReceiverProxy receiver = this.receiver;
      if (receiver != null) {
        appContext.unregisterReceiver(receiver);
        this.receiver = null;
      }
    }
  }
}
