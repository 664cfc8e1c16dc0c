/*
 * Keeps the point card view in step with the stored barcode number. show paints the number and the
 * warning, then arms one main-thread timer for the renewal time. reload asks the store for a new
 * number; on success it repaints through show, and on failure it raises the warning. All view work
 * runs on the main looper's handler. The stopped flag, set by stop and cleared by show, makes late
 * results do nothing, so stop must be called when the view leaves the screen and show when it
 * returns.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import com.android.volley.VolleyError;

import barcode.BarcodeApi;
import barcode.BarcodeNumberStore;

/**
 * Drives the point card view: shows the user's current barcode number, fetches a new one on
 * refresh, on a tap on the warning and when the number is due for renewal, and shows the warning
 * while there is no number or it is due.
 */
final class PointCardController implements RPCPointCardLayout.PointCardListener {
    private final RPCPointCardLayout layout;
    /**
     * Main-thread handler that runs the renewal timer; fetch results are posted here before they
     * touch the view.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean stopped;

    PointCardController(RPCPointCardLayout layout) {
        this.layout = layout;
        layout.setListener(this);
    }

    /**
     * Shows the stored number and schedules the next renewal.
     */
    void show() {
        stopped = false;
        BarcodeNumberStore store = BarcodeApi.instance.getBarcodeNumberStore();
        long now = System.currentTimeMillis();
        layout.setBarcodeNumber(store.number);
        // A renew of 0 means no renewal time, so a stored number then never shows the warning.
        // E.g. now 10 000 and renew 9 000 turn the warning on, and the check below posts no timer.
        layout.setWarningVisible(store.number == null || (store.renew != 0 && store.renew <= now));
        // Drops earlier timers and queued results, so repeated show calls (onCreate and onStart
        // both call it) leave at most one timer.
        handler.removeCallbacksAndMessages(null);
        if (store.number != null && store.renew > now) {
            // Fires after the remaining time; e.g. renew 70 000 and now 10 000 give a delay of 60
            // 000 ms.
            handler.postDelayed(new ReloadRunnable(this), store.renew - now);
        }
    }

    void onRefreshClicked() {
        reload(this);
    }

    void onWarningClicked() {
        reload(this);
    }

    void stop() {
        stopped = true;
        handler.removeCallbacksAndMessages(null);
    }

    static void reload(PointCardController controller) {
        // Held weakly so a slow fetch does not keep the controller and its view alive; if the
        // controller is gone when the answer comes, the answer is dropped.
        WeakReference<PointCardController> ref = new WeakReference<>(controller);
        BarcodeApi.instance.getBarcodeNumberStore().fetchNumber(new BarcodeNumberStore.NumberListener() {
            @Override
            public void onNumber(String number) {
                PointCardController current = ref.get();
                if (current != null) {
                    current.handler.post(() -> {
                        // Checked on the main thread when the posted work runs, so a number that
                        // arrives after stop is ignored.
                        if (!current.stopped) {
                            current.show();
                        }
                    });
                }
            }

            @Override
            public void onError(VolleyError error) {
                PointCardController current = ref.get();
                if (current != null) {
                    current.handler.post(() -> {
                        // Same check as for success: a failure reported after stop leaves the view
                        // untouched.
                        if (!current.stopped) {
                            current.layout.setWarningVisible(true);
                        }
                    });
                }
            }
        });
    }
}
