package jp.co.valvilio.rennevia.partnersdk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import auth.TokenRefresher;

/**
 * The point card screen: the signed-in user's one-time barcode and its number. It shows the stored
 * number at once, and on every start makes sure the user's token is fresh, then fetches a new number.
 */
public class RPCBarcodeActivity extends AppCompatActivity {
    private PointCardController controller;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rpcsdk_barcode_activity);
        Toolbar toolbar = findViewById(R.id.rpcsdk_barcode_toolbar);
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> finish());
        controller = new PointCardController(findViewById(R.id.rpcsdk_pointcard));
        controller.show();
    }

    @Override
    protected void onStart() {
        super.onStart();
        TokenRefresher.refresh(new ActivityRefreshCallback(this));
    }

    @Override
    protected void onStop() {
        super.onStop();
        controller.stop();
    }

    static void loadBarcode(RPCBarcodeActivity activity) {
        if (!activity.isFinishing()) {
            PointCardController.reload(activity.controller);
        }
    }
}
