/*
 * Shows the terms page and, when the web view reaches the completion URL, asks SmsAuthSdk to check
 * the auth status, with this activity as the listener. A success from onResult launches
 * SmsAuthActivity, whose outcome comes back through the launcher to handleAuthResult. Failures are
 * either reported at once or stored as a pending result in the SMS_AUTH_PREF preferences, which
 * onStop then hands to the static resultCallback. completionReached blocks further URL handling
 * while a check is in flight, and responseReceived decides whether finishing without an answer
 * counts as not accepted.
 */
package jp.co.valvilio.rennevia.partnersdk.web;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.android.volley.VolleyError;

import app.smsauth.AuthCallbacks.AuthListener;
import app.smsauth.SmsAuthSdk;

import prefs.PreferenceHelper;

import smsauth.AuthResult;
import smsauth.ErrorDialogHelper;
import smsauth.ResultListener;

import jp.co.valvilio.rennevia.partnersdk.R;
import jp.co.valvilio.rennevia.partnersdk.RPCManager;
import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

/**
 * A WebView Activity used to display the Terms and Conditions to the user
 */
public class RPCSeiyuTermsAndConditionsWebViewActivity extends RPCWebViewActivity
    implements AuthListener {

  /**
   * Static, so it is shared by every instance; it must be set through setResultCallback before any
   * path reports a result, since each report calls it directly.
   */
  private static ResultListener resultCallback;
  /**
   * Set on the completion URL and cleared by an error, a failed result or a non-OK SmsAuthActivity
   * result; while it is true, handleUrl ignores every URL.
   */
  private boolean completionReached;
  private ActivityResultLauncher<Intent> resultLauncher;
  private ProgressDialog progressDialog;
  /**
   * Set when the auth check answers, by either result or error. If it is still false when the
   * activity stops finishing, the user is reported as not having accepted the terms.
   */
  private boolean responseReceived;

  @Override
  public final void onError(VolleyError error) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    completionReached = false;
    responseReceived = true;

    // A 503 while the audit lock preference is unset counts as success: terms and user guide are
    // marked done, AUTHENTICATED is reported and the activity finishes.
    if (error.networkResponse != null &&
        error.networkResponse.statusCode == 503 &&
        !getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).
            getBoolean("user_audit_locked", false)) {

      Context context = getApplicationContext();

      SharedPreferences.Editor editor = PreferenceHelper.getPreferences(context).edit();
      editor.putBoolean(PreferenceHelper.getPrefix(context) + ".rpc.terms_conditions", true);
      editor.apply();

      editor = PreferenceHelper.getPreferences(context).edit();
      // This key is written without the prefix that the terms key uses.
      editor.putBoolean(".rpc.user_guide_shown", true);
      editor.apply();

      AuthResult result = new AuthResult();
      result.setResultStatus("SUCCESS");
      result.setAuthStatus("AUTHENTICATED");

      resultCallback.onResult(result);
      setResult(RESULT_OK);
      finish();
    } else {
      // Any other error is stored as a pending result rather than reported; onStop delivers it.
      SharedPreferences preferences = getSharedPreferences("SMS_AUTH_PREF",
          Context.MODE_PRIVATE);
      AuthResult result = new AuthResult();

      // Request type stored with the pending result: 3 for an invalid token, 1 otherwise
      int requestType = 1;
      if (error.networkResponse != null &&
          error.networkResponse.statusCode == 401) {
        result.setResultStatus("SUCCESS");
        result.setAuthStatus("RPSDKAUTHERROR_INVALID_TOKEN");
        requestType = 3;
      } else {
        result.setResultStatus("SYSTEM_ERROR");
      }

      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("AuthStatus", result.getAuthStatus());
      editor.putString("ResultStatus", result.getResultStatus());
      editor.putInt("RequestType", requestType);
      editor.apply();

      ErrorDialogHelper.showApiError(this, error);
    }
  }

  @Override
  public final void onResult(AuthResult result) {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    responseReceived = true;

    boolean success = result != null && result.getResultStatus() != null &&
        "SUCCESS".equals(result.getResultStatus());

    if (success) {
      // Clears any pending error so a later onStop does not report a stale failure.
      getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE).edit().remove("RequestType")
          .remove("AuthStatus").remove("ResultStatus").apply();
      resultLauncher.launch(
          new Intent(this, SmsAuthActivity.class)
              .putExtra("checkSmsAuthExtra", result));
    } else {
      completionReached = false;

      ErrorDialogHelper.showMaintenanceError(this, result);

      SharedPreferences preferences =
          getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE);
      // Replaces the server result, so the stored outcome is SYSTEM_ERROR with request type 1
      // whatever the server sent.
      result = new AuthResult();
      result.setResultStatus("SYSTEM_ERROR");
      int requestType = 1;

      SharedPreferences.Editor editor = preferences.edit();
      editor.putString("AuthStatus", result.getAuthStatus());
      editor.putString("ResultStatus", result.getResultStatus());
      editor.putInt("RequestType", requestType);
      editor.apply();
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

  /**
   * Always returns true, so the web view never loads a link itself. Before completion, the
   * completion URL starts the auth check and any other link opens in a new RPCWebViewActivity;
   * after completion, every URL is ignored.
   */
  @Override
  public final boolean handleUrl(String url) {
    if (!completionReached) {
      if (url.startsWith("https://point.partner.example/rpointcard/sp/inc/app_sdk/tnc/comple") ||
          url.contains("https://pointcard.partner.example/sp/inc/app_sdk/tnc/comple")) {
        completionReached = true;

        if (progressDialog != null) {
          progressDialog.dismiss();
        }

        progressDialog =
            ProgressDialog.show(this, null, getString(R.string.rpcsdk_loading), true);

        // The opt-in is read from the completion URL: mail_maga=1 anywhere in it stores true,
        // otherwise false.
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

    // Registered in onCreate so the launcher exists before onResult can call launch.
    resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> dispatchActivityResult(this, result));
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();

    resultLauncher.unregister();
  }

  public static void setResultCallback(ResultListener callback) {
    resultCallback = callback;
  }

  /**
   * Runs on every stop, including when SmsAuthActivity is opened on top. If no response has
   * arrived when the activity is finishing, the stop reports TERMS_AND_CONDITION_NOT_ACCEPTED.
   */
  @Override
  public final void onStop() {
    super.onStop();

    SharedPreferences preferences = getSharedPreferences("SMS_AUTH_PREF", Context.MODE_PRIVATE);
    // The -1 default means nothing is pending. A pending result is delivered once, only after a
    // response, and then its keys are removed.
    if (preferences.getInt("RequestType", -1) != -1 && responseReceived) {
      String authStatus = preferences.getString("AuthStatus", "");
      String resultStatus = preferences.getString("ResultStatus", "");
      AuthResult result = new AuthResult();
      result.setAuthStatus(authStatus);
      result.setResultStatus(resultStatus);
      resultCallback.onResult(result);
      preferences.edit().remove("RequestType").apply();
      preferences.edit().remove("AuthStatus").apply();
      preferences.edit().remove("ResultStatus").apply();
    }

    if (!responseReceived && isFinishing()) {
      AuthResult result = new AuthResult();
      result.setResultStatus("SUCCESS");
      result.setAuthStatus("RPSDKAUTHERROR_TERMS_AND_CONDITION_NOT_ACCEPTED");
      resultCallback.onResult(result);
    }
  }

  /**
   * On RESULT_OK the activity finishes, and only when RPCManager reports the terms as accepted are
   * the preferences written and AUTHENTICATED reported. Any other result code clears
   * completionReached, so the user can reach the completion page again.
   */
  private void handleAuthResult(final ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      setResult(RESULT_OK);
      finish();

      if (RPCManager.INSTANCE.isTermsAndConditionsAccepted()) {
        Context context = getApplicationContext();

        SharedPreferences.Editor editor = PreferenceHelper.getPreferences(context).edit();
        editor.putBoolean(PreferenceHelper.getPrefix(context) + ".rpc.terms_conditions", true);
        editor.apply();

        editor = PreferenceHelper.getPreferences(context).edit();
        editor.putBoolean(".rpc.user_guide_shown", true);
        editor.apply();

        AuthResult authenticatedResult = new AuthResult();
        authenticatedResult.setResultStatus("SUCCESS");
        authenticatedResult.setAuthStatus("AUTHENTICATED");
        resultCallback.onResult(authenticatedResult);
      }

      // Disable the activity animation
      overridePendingTransition(0, 0);
    } else {
      completionReached = false;
    }
  }

  /**
   * Static bridge used by the launcher lambda to reach the private handler.
   */
  public static void dispatchActivityResult(RPCSeiyuTermsAndConditionsWebViewActivity receiver,
      ActivityResult result) {
    receiver.handleAuthResult(result);
  }
}
