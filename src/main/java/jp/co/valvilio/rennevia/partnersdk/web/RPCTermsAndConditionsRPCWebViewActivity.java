/*
 * Shows the terms page and runs the same completion-URL flow through SmsAuthSdk, but reports
 * nothing through a callback. A successful status check registers TermsAcceptedReceiver for the
 * local AUTHENTICATION_COMPLETE broadcast and then launches SmsAuthActivity. That receiver writes
 * the terms and user guide flags, and a RESULT_OK from SmsAuthActivity finishes this activity. The
 * requesting flag blocks URL handling from the completion URL until an error, a failed result or a
 * non-OK return clears it.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.volley.VolleyError;

import app.smsauth.AuthCallbacks.AuthListener;
import app.smsauth.SmsAuthSdk;

import prefs.PreferenceHelper;

import smsauth.AuthResult;
import smsauth.ErrorDialogHelper;

import jp.co.valvilio.rennevia.partnersdk.R;
import jp.co.valvilio.rennevia.partnersdk.RPCManager;
import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

/**
 * A WebView Activity used to display the Terms and Conditions to the user
 */
public class RPCTermsAndConditionsRPCWebViewActivity extends RPCWebViewActivity
    implements AuthListener {

  /**
   * True from the completion URL until an error, a failed result or a non-OK SmsAuthActivity
   * result; while it is true, handleUrl ignores every URL.
   */
  private boolean requesting;
  private TermsAcceptedReceiver termsReceiver;
  private ActivityResultLauncher<Intent> resultLauncher;
  private ProgressDialog progressDialog;

  @Override
  public final void onError(VolleyError error) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    requesting = false;
    // A 503 while the audit lock preference is unset finishes with RESULT_OK; unlike the success
    // path, no preferences are written here.
    if (error.networkResponse != null &&
        error.networkResponse.statusCode == 503 &&
        !getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).
            getBoolean("user_audit_locked", false)) {

      LocalBroadcastManager.getInstance(this).unregisterReceiver(termsReceiver);
      setResult(RESULT_OK);
      finish();
    } else {
      ErrorDialogHelper.showApiError(this, error);
    }
  }

  @Override
  public final void onResult(AuthResult result) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    boolean success = result != null && result.getResultStatus() != null &&
        "SUCCESS".equals(result.getResultStatus());

    if (success) {
      // Registered before SmsAuthActivity is launched, so a completion broadcast sent while it
      // runs reaches the receiver.
      LocalBroadcastManager.getInstance(this).registerReceiver(termsReceiver, new IntentFilter(
          "rakuten.intent.action.AUTHENTICATION_COMPLETE"));

      resultLauncher.launch(
          new Intent(this, SmsAuthActivity.class)
              .putExtra("checkSmsAuthExtra", result));
    } else {
      requesting = false;
      ErrorDialogHelper.showMaintenanceError(this, result);
    }
  }

  @Override
  public final String getUrl() {

    // Return the terms and conditions that will be display to the user
    if (RPCManager.INSTANCE.isPointCardVisible()) {
      return "https://pointcard.partner.example/sp/css/script/campaign/data/RPPSDK/rpoint3b.html";
    } else {
      return "https://pointcard.partner.example/sp/inc/app_sdk/tnc3_mail/";
    }
  }

  @Override
  public final boolean handleUrl(String url) {
    if (!requesting) {
      if (url
          .startsWith("https://point.partner.example/rpointcard/sp/inc/app_sdk/tnc/comple") ||
          url.contains("https://pointcard.partner.example/sp/inc/app_sdk/tnc/comple")) {

        requesting = true;

        if (progressDialog != null) {
          progressDialog.dismiss();
        }

        progressDialog =
            ProgressDialog.show(this, null, getString(R.string.rpcsdk_loading), true);

        // mail_maga=1 anywhere in the completion URL is stored as the register-permission flag.
        boolean isRegisterPermission = url.contains("mail_maga=1");
        SharedPreferences.Editor editor = PreferenceHelper.getPreferences(this).edit();
        editor.putBoolean(PreferenceHelper.getPrefix(this) + ".rpc.register_permission",
            isRegisterPermission);
        editor.apply();

        SmsAuthSdk.instance.checkAuthStatus(this);
      } else {
        Intent intent = new Intent(this, RPCWebViewActivity.class)
            .setData(Uri.parse(url))
            .putExtra("rpcsdk.intent.extra.TITLE", getString(R.string.rpcsdk_r_point_card_title));
        startActivity(intent);
      }
    }
    return true;
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // One receiver per activity, created before onResult can register it.
    termsReceiver = new TermsAcceptedReceiver();

    resultLauncher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> dispatchActivityResult(this, result));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    resultLauncher.unregister();
  }

  /**
   * RESULT_OK finishes without a transition; any other code clears requesting so the completion
   * page can be retried, and the receiver is left registered.
   */
  private void handleAuthResult(final ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
      // Disable the activity animation
      overridePendingTransition(0, 0);
    } else {
      requesting = false;
    }
  }

  public static void dispatchActivityResult(RPCTermsAndConditionsRPCWebViewActivity receiver,
      ActivityResult result) {
    receiver.handleAuthResult(result);
  }

  /**
   * Ignores the intent's contents; any matching broadcast writes the prefixed terms flag and the
   * unprefixed user guide flag.
   */
  public static final class TermsAcceptedReceiver extends BroadcastReceiver {

    private TermsAcceptedReceiver() {
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      SharedPreferences.Editor editor = PreferenceHelper.getPreferences(context).edit();
      editor.putBoolean(PreferenceHelper.getPrefix(context) + ".rpc.terms_conditions", true);
      editor.apply();

      editor = PreferenceHelper.getPreferences(context).edit();
      editor.putBoolean(".rpc.user_guide_shown", true);
      editor.apply();
    }
  }

}
