/*
 * Turns failed request outcomes into modal alerts that share one dialog theme and an OK button.
 * showApiError picks among three messages from the Volley error type, a preference flag and the
 * HTTP status; showMaintenanceError picks from the result status string. Each call builds and
 * shows its dialog at once and returns nothing.
 */
package smsauth;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import java.net.HttpURLConnection;

import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;

import jp.co.valvilio.rennevia.partnersdk.R;

public final class ErrorDialogHelper {

    public static void showApiError(Context context, VolleyError volleyError) {
        // Checked first with an early return, so the preference flag and status never matter for
        // connection failures.
        if (volleyError instanceof NoConnectionError) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
            builder.setMessage(R.string.rpcsdk_sms_auth_error_network_down);
            builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null).show();
            return;
        }

        // Reads the app-private preferences file named after the package; the flag defaults to
        // false when absent, which sends the error to the generic message.
        SharedPreferences pref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // networkResponse is tested for null before statusCode is read; the server-down message
        // needs the flag, a response and status 503 together.
        if (pref.getBoolean("user_audit_locked", false)
                && volleyError.networkResponse != null
                && volleyError.networkResponse.statusCode == HttpURLConnection.HTTP_UNAVAILABLE) {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
            builder.setTitle(null);
            builder.setMessage(R.string.rpcsdk_sms_auth_error_server_down);
            builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        } else {
            AlertDialog.Builder builder =
                    new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
            builder.setMessage(R.string.rpcsdk_sms_auth_error_api_other_errors);
            builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null).show();
        }
    }

    public static void showMaintenanceError(Context context, AuthResult result) {
        AlertDialog.Builder builder;
        int title;
        int message;
        // These checks matter because switching on a null String throws NullPointerException; a
        // null result or status falls to the generic message.
        if (result != null && result.getResultStatus() != null) {
            switch (result.getResultStatus()) {
                // Only MAINTENANCE gets a title; every other status shows the untitled generic
                // message.
                case "MAINTENANCE":
                    builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
                    title = R.string.rpcsdk_sms_auth_error_maintenance_title;
                    builder.setTitle(title);
                    message = R.string.rpcsdk_sms_auth_error_maintenance_message;
                    break;
                default:
                    builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
                    message = R.string.rpcsdk_sms_auth_error_api_other_errors;
                    break;
            }
        } else {
            builder = new AlertDialog.Builder(context, R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
            message = R.string.rpcsdk_sms_auth_error_api_other_errors;
        }
        builder.setMessage(message);
        builder.setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, null).show();
    }
}
