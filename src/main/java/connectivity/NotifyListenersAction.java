/*
 * Deferred action that, when invoked, passes one captured connectivity flag to each listener in
 * the monitor's listeners collection, in iteration order, then returns the unit value.
 */
package connectivity;

import functions.Function1;
import functions.StopCallback;

import internal.Lambda;

import java.util.Iterator;

import core.UnitValue;

public final class NotifyListenersAction extends Lambda implements StopCallback {
   public final ConnectivityMonitor receiver;
   /**
    * Fixed when the action is built, so every listener gets this same value even if connectivity
    * changes before invoke runs.
    */
   public final boolean $isConnected;

   public NotifyListenersAction(ConnectivityMonitor $receiver, boolean isConnected) {
      super(0);
      this.receiver = $receiver;
      this.$isConnected = isConnected;
   }

   @Override
   public final Object invoke() {
      Iterator iterator = this.receiver.listeners.iterator();

      while(iterator.hasNext()) {
         ((Function1)iterator.next()).invoke(this.$isConnected);
      }

      return UnitValue.INSTANCE;
   }
}
