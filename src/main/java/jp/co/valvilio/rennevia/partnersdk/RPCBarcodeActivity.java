/*
 * Hosts the point card view and ties PointCardController to the activity's life. The controller is
 * created and shown in onCreate, shown again in every onStart and stopped in every onStop. Sign-in
 * is asked for through loginLauncher only on a fresh creation. The barcode reload goes through
 * loadBarcode, which skips a finishing activity.
 */
package jp.co.valvilio.rennevia.partnersdk;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import auth.TokenRefresher;

/**
 * The point card screen: the signed-in user's one-time barcode and its number. It shows the stored
 * number at once, and on every start makes sure the user's token is fresh, then fetches a new number.
 * A user who is not signed in is led to the SDK's start screen first; the card closes when that
 * ends without a sign-in.
 */
public class RPCBarcodeActivity extends AppCompatActivity {
    private PointCardController controller;

    /**
     * Registered as a field, so registration happens before the activity starts, as the result API
     * requires. Whatever the result code, the screen ends if the user is still signed out.
     */
    private final ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (!RPCManager.INSTANCE.isLoggedIn()) {
                    finish();
                }
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_barcode_activity);
        Toolbar toolbar = findViewById(R.id.rpcsdk_barcode_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        controller = new PointCardController(findViewById(R.id.rpcsdk_pointcard));
        controller.show();
        // A re-created activity skips this, so the sign-in page is not opened twice; the pending
        // result still reaches loginLauncher.
        if (savedInstanceState == null && !RPCManager.INSTANCE.isLoggedIn()) {
            loginLauncher.launch(RPCManager.INSTANCE.newLoginIntent(this));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Starts again what onStop stopped: shows the stored number and schedules its renewal.
        controller.show();
        // The token refresh runs only for a signed-in user; a signed-out start leaves the stored
        // number on screen.
        if (RPCManager.INSTANCE.isLoggedIn()) {
            TokenRefresher.refresh(new ActivityRefreshCallback(this));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the renewal timer and makes fetch results that arrive while stopped do nothing.
        controller.stop();
    }

    static void loadBarcode(RPCBarcodeActivity activity) {
        // A reload for a screen that is already closing is skipped, so no fetch is started for it.
        if (!activity.isFinishing()) {
            PointCardController.reload(activity.controller);
        }
    }
}
