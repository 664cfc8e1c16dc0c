/*
 * Deferred action that, when invoked, appends the captured listener to the monitor's listeners
 * collection and returns the unit value; nothing is registered until invoke runs.
 */
package connectivity;

import functions.Function1;
import functions.StopCallback;

import internal.Lambda;

import core.UnitValue;

public final class AddListenerAction extends Lambda implements StopCallback {
   public final ConnectivityMonitor receiver;
   public final Function1 $listener;

   public AddListenerAction(ConnectivityMonitor $receiver, Function1 listener) {
      super(0);
      this.receiver = $receiver;
      this.$listener = listener;
   }

   @Override
   public final Object invoke() {
      this.receiver.listeners.add(this.$listener);
      return UnitValue.INSTANCE;
   }
}
