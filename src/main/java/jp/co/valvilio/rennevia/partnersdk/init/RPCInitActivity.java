/*
 * Hosts InitPresenter and gives it a way to open each set-up page. Each page starts through its
 * own activity-result launcher. Each result goes back to presenter.onActivityResult under a fixed
 * request code (1004 sign-in, 1002 terms, 1005 guide, 1006 registration), so the presenter can
 * tell which page answered. The presenter calls this InitHost's show and go methods to pick the
 * next page. The activity's result becomes RESULT_OK only through the callback handed to
 * InitSettingsImpl; otherwise it keeps the default, RESULT_CANCELED.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import app.camera.BillingHandler;
import app.camera.ShopEventCallback;
import app.login.LoginService;

import barcode.BarcodeApi;

import config.InitSettingsImpl;

import jp.co.valvilio.rennevia.partnersdk.userguide.UserGuideActivity;
import jp.co.valvilio.rennevia.partnersdk.web.RPCTermsAndConditionsRPCWebViewActivity;
import jp.co.valvilio.rennevia.partnersdk.web.RPCWebViewActivity;
import jp.co.valvilio.sdtd.user.ui.LoginWebViewActivity;

/**
 * The SDK's start screen (PartnerManager.newLoginIntent): user guide, sign-in, registration and
 * terms, one after another as the presenter decides. Ends with RESULT_OK once the set-up is
 * finished and saved.
 */
public class RPCInitActivity extends AppCompatActivity implements InitHost {
    private InitPresenter presenter;

    private ActivityResultLauncher<Intent> loginLauncher;
    private ActivityResultLauncher<Intent> termsLauncher;
    private ActivityResultLauncher<Intent> userGuideLauncher;
    private ActivityResultLauncher<Intent> registrationLauncher;

    /**
     * Static accessor that lets other classes reach the presenter of a given activity.
     */
    public static InitPresenter getPresenter(RPCInitActivity activity) {
        return activity.presenter;
    }

    /**
     * Result of the sign-in page.
     */
    public static void h(RPCInitActivity activity, ActivityResult result) {
        // Forwards the page result to the presenter under request code 1004, keeping its result
        // code and data.
        activity.presenter.onActivityResult(1004, result.getResultCode(), result.getData());
    }

    /**
     * Result of the terms page.
     */
    public static void i(RPCInitActivity activity, ActivityResult result) {
        // Forwards the page result to the presenter under request code 1002, keeping its result
        // code and data.
        activity.presenter.onActivityResult(1002, result.getResultCode(), result.getData());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All four launchers are registered on every creation, before the activity starts, so
        // results of pages opened before a re-creation can still be delivered.
        loginLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ShopEventCallback(this, 0));
        termsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new BillingHandler(this));
        userGuideLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> presenter.onActivityResult(1005, result.getResultCode(), result.getData()));
        registrationLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> presenter.onActivityResult(1006, result.getResultCode(), result.getData()));

        // The callback only sets RESULT_OK when InitSettingsImpl calls it; it does not finish the
        // activity.
        InitSettingsImpl settings = new InitSettingsImpl(this, () -> setResult(RESULT_OK));
        // Built on every creation, since the launcher callbacks call into it, including after a
        // re-creation.
        presenter = new InitPresenter(settings, LoginService.instance, BarcodeApi.instance, this);
        // Only a fresh start routes; after a re-creation the pending page result does.
        if (savedInstanceState == null) {
            showLoading();
            presenter.start();
        }
    }

    /**
     * Replaces the whole content with a progress spinner built in code and centred in a frame; no
     * layout resource is used.
     */
    public void showLoading() {
        FrameLayout frame = new FrameLayout(this);
        ProgressBar progress = new ProgressBar(this);
        frame.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(frame);
    }

    public void showUserGuide() {
        userGuideLauncher.launch(new Intent(this, UserGuideActivity.class));
    }

    /**
     * Opens the sign-in page of the web auth provider the partner manager registers.
     */
    public void goToMain() {
        // The extra selects the auth alias the sign-in page uses; its result is handled by the
        // callback registered on loginLauncher.
        loginLauncher.launch(new Intent(this, LoginWebViewActivity.class)
                .putExtra("rakuten.intent.extra.AUTH_ALIAS", "jid_web"));
    }

    /**
     * Opens the login service's registration page; it counts as done when it sends the user on to
     * the point card site, the web auth redirect address.
     */
    public void showRegistration() {
        // The address goes through onEndpoint, so a set partner.endpoint property moves it to that
        // host. Reaching the redirect string ends the page with RESULT_OK, which the presenter
        // receives as code 1006.
        Intent intent = new Intent(this, RPCWebViewActivity.class)
                .setData(Uri.parse(RPCWebViewActivity.onEndpoint("https://grp03.id.login-service.example/rms/nid/locationfwd")))
                .putExtra(RPCWebViewActivity.EXTRA_REDIRECT_URL, "https://pointcard.pointsite.example");
        registrationLauncher.launch(intent);
    }

    /**
     * The terms page, where the user also chooses the mail magazine.
     */
    public void askMailMagazine() {
        // The terms page's result is handled by the callback registered on termsLauncher.
        termsLauncher.launch(new Intent(this, RPCTermsAndConditionsRPCWebViewActivity.class));
    }
}
