/*
 * Reports whether the active network has internet capability. The query runs inside a try block,
 * and any throwable is wrapped as a failure outcome and logged. A failure and missing capabilities
 * both end as false.
 */
package connectivity;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import logging.Logger2;

import core.Outcome;
import core.ResultUtils;

public final class ConnectivityChecker
{
  public static final ConnectivityChecker INSTANCE = new ConnectivityChecker();
  
  public static boolean isNetworkAvailable(Application context)
  {
    ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
    Object result;
    try
    {
      // With no active network, capabilities may come back null, which leaves result null and
      // yields false.
      NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
      if (capabilities != null) {
        // 12 is NET_CAPABILITY_INTERNET
        result = capabilities.hasCapability(12);
      } else {
        result = null;
      }
    }
    catch (Throwable e)
    {
      result = ResultUtils.createFailure(e);
    }
    Throwable failure = Outcome.exceptionOrNull(result);
    if (failure != null) {
      Logger2.error("Karte.Connectivity", "Failed to get the NetworkCapabilities", failure);
    }
    // A failure outcome and a null result both map to false below, so only a true capability check
    // returns true.
    Boolean available = (Boolean)((result instanceof Outcome.Failure) ? null : result);
    if (available != null) {
      return available.booleanValue();
    }
    return false;
  }
}
