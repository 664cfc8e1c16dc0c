/*
 * Runnable with two modes chosen by kind: kind 0 passes f_2.k to a BillingResultListener target
 * and returns, while any other kind loops forever on an AdIdCache target. Each pass fetches new
 * info when the cache is enabled, stores it with a timestamp, wakes threads waiting on the cache
 * object, then waits on lock for up to 15 minutes before the next pass.
 */
package app.billing;

import android.os.Process;

import app.adid.AdIdClient;
import app.log.Logger;
import app.services.RecoverableServiceException;
import app.services.ServiceUnavailableException;
import app.task.AdIdCache;

import java.io.IOException;

public final class PeriodicFetchRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public PeriodicFetchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                ((BillingResultListener) target).onResult(com.android.billingclient.api.f_2.k);
                return;
            default:
                AdIdCache fetchTask = (AdIdCache) target;
                Object shared = AdIdCache.sharedObject;
                // Priority 10 is Android's background thread priority, applied once before the
                // endless loop.
                Process.setThreadPriority(10);
                while (true) {
                    AdIdClient.Info newInfo = null;
                    // Every failure is logged and swallowed so the loop survives; newInfo stays
                    // null and the previous info is kept.
                    try {
                        if (fetchTask.enabled) {
                            newInfo = AdIdClient.fetchInfo(fetchTask.helper.owner.context);
                        }
                    } catch (IllegalStateException ex) {
                        Logger.logAtLevel(5);
                    } catch (RecoverableServiceException ex) {
                        Logger.logAtLevel(5);
                    } catch (IOException ex) {
                        Logger.logAtLevel(5);
                    } catch (ServiceUnavailableException ex) {
                        // Only this failure also clears the owner's available flag.
                        fetchTask.helper.owner.available = false;
                        Logger.logAtLevel(5);
                    } catch (Exception ex) {
                        Logger.logAtLevel(5);
                    }
                    // Info and timestamp are written only after a successful fetch, so
                    // lastFetchTime marks the last success.
                    if (newInfo != null) {
                        fetchTask.info = newInfo;
                        fetchTask.lastFetchTime = System.currentTimeMillis();
                        Logger.logAtLevel(4);
                    }
                    // notifyAll runs on every pass, successful or not, so waiters are released
                    // even when the fetch failed.
                    synchronized (fetchTask) {
                        fetchTask.notifyAll();
                    }
                    // refresh every 15 minutes unless woken earlier
                    try {
                        // A notify on lock ends the wait early; an interrupt is logged and the
                        // loop goes on.
                        synchronized (fetchTask.lock) {
                            fetchTask.lock.wait(900000L);
                        }
                    } catch (InterruptedException ex) {
                        Logger.logAtLevel(4);
                    }
                }
        }
    }
}
