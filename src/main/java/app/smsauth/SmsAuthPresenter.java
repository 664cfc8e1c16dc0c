/*
 * Turns SMS-authentication server replies into screen changes on an SmsAuthActivity. Three
 * AuthListener fields serve request types 1, 2 and 3. Each hides the progress indicator, and on a
 * reply passes the AuthResult and its type to handleResult. handleResult branches on resultStatus
 * and then on authStatus to show pages, dialogs or lock screens, and it logs analytics events
 * through the tracker. The static host is shared state: handleResult and the error paths for types
 * 2 and 3 write the latest result and request type into it. Both view and host are cast to
 * SmsAuthActivity wherever they are used, so each must be that activity.
 */
package app.smsauth;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import analytics.AuthTracker;
import errorpages.AuditLockFragment;
import errorpages.LockedFragment;
import events.EventLogger;

import java.util.HashMap;

import jp.co.valvilio.rennevia.partnersdk.R;
import jp.co.valvilio.rennevia.sms_auth.SmsAuthActivity;

import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.VolleyError;
import smsauth.AuthResult;
import smsauth.SmsAuthHost;
import smsauth.SmsAuthView;

public final class SmsAuthPresenter {
    /**
     * Held as given; the listeners and handleResult below never read it.
     */
    public final AuthCallbacks callbacks;
    /**
     * Cast to SmsAuthActivity at every use, so any other SmsAuthView implementation throws
     * ClassCastException on the first reply.
     */
    public final SmsAuthView view;
    /**
     * Supplies the event logger and the wrong-code and invalid-phone reports, and maps request
     * types to page names for events.
     */
    public final AuthTracker tracker;

    /**
     * Static, so all presenters share it. Writes through it throw NullPointerException until it is
     * assigned, which means it must be set before any reply of type 2 or 3 arrives.
     */
    public static SmsAuthHost host;

    public SmsAuthPresenter(
            AuthCallbacks callbacks,
            SmsAuthView view,
            AuthTracker tracker) {
        this.callbacks = callbacks;
        this.view = view;
        this.tracker = tracker;
    }

    /**
     * Listener for the request handled as type 2. On error it builds and stores a result itself
     * instead of calling handleResult.
     */
    public final AuthCallbacks.AuthListener verifyCallback = new AuthCallbacks.AuthListener() {

        @Override
        public final void onError(VolleyError volleyError) {
            ((SmsAuthActivity) view).showProgress(false);
            final AuthResult result = new AuthResult();
            // The result status is SUCCESS even on failure, so the failure is carried in the auth
            // status. For example, a 401 stores status SUCCESS with auth status
            // RPSDKAUTHERROR_INVALID_TOKEN.
            result.setResultStatus("SUCCESS");

            if (volleyError instanceof NoConnectionError) {
                // Connection Error
                result.setAuthStatus("SYSTEM_ERROR");
                final SmsAuthActivity activity = (SmsAuthActivity) view;
                // The dialog tag ErrorNoNetworkDialog is shared with the other two listeners, so
                // all three raise the same network-down dialog.
                activity.showMessageDialog(null, activity.getString(R.string.rpcsdk_sms_auth_error_network_down), activity.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorNoNetworkDialog");

            } else {
                // networkResponse is null when no HTTP reply came back, so every status check
                // first tests it for null.
                final NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null && networkResponse.statusCode == 503) {
                    // Server Error
                    result.setAuthStatus("SYSTEM_ERROR");
                    final SmsAuthActivity activity = (SmsAuthActivity) view;
                    // Unlike the other branches, this alert is built in place, and its OK button
                    // goes to ServerErrorClickListener.
                    new AlertDialog.Builder(activity, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                            .setTitle(null)
                            .setMessage(R.string.rpcsdk_sms_auth_error_server_down)
                            .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, new ServerErrorClickListener(activity))
                            .show();
                } else {
                    // Other Error
                    if (networkResponse != null && networkResponse.statusCode == 401) {
                        // Only a 401 sets an auth status here. Any other code, or no response at
                        // all, leaves the auth status unset and still shows the default error.
                        result.setAuthStatus("RPSDKAUTHERROR_INVALID_TOKEN");
                    }
                    ((SmsAuthActivity) view).showDefaultError();
                }
            }

            // Store check authentication error
            final SmsAuthActivity hostActivity = (SmsAuthActivity) host;
            // This runs after every error branch, including the network-down one, so host always
            // holds the latest failed type-2 request.
            hostActivity.authResult = result;
            hostActivity.authRequestType = 2;
        }

        @Override
        public final void onResult(AuthResult result) {
            ((SmsAuthActivity) view).showProgress(false);
            // Progress is hidden before the reply is handled, so every outcome, including the
            // early default error in handleResult, leaves the spinner off.
            handleResult(result, 2);
        }
    };

    /**
     * Same flow as verifyCallback, but tagged as request type 3 on both the error and the reply
     * paths.
     */
    public final AuthCallbacks.AuthListener sendCallback = new AuthCallbacks.AuthListener() {

        @Override
        public final void onError(VolleyError volleyError) {
            ((SmsAuthActivity) view).showProgress(false);
            final AuthResult result = new AuthResult();
            result.setResultStatus("SUCCESS");

            if (volleyError instanceof NoConnectionError) {
                // Connection Error
                result.setAuthStatus("SYSTEM_ERROR");
                final SmsAuthActivity activity = (SmsAuthActivity) view;
                activity.showMessageDialog(null, activity.getString(R.string.rpcsdk_sms_auth_error_network_down), activity.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorNoNetworkDialog");
            } else {
                final NetworkResponse networkResponse = volleyError.networkResponse;
                // Unlike verifyCallback, a 503 here shows the server-down dialog without setting
                // an auth status on the stored result.
                if (networkResponse != null && networkResponse.statusCode == 503) {
                    // Server Error
                    final SmsAuthActivity activity = (SmsAuthActivity) view;
                    new AlertDialog.Builder(activity, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                            .setTitle(null)
                            .setMessage(R.string.rpcsdk_sms_auth_error_server_down)
                            .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, new ServerErrorClickListener(activity))
                            .show();
                } else {
                    // Other Error
                    if (networkResponse != null && networkResponse.statusCode == 401) {
                        result.setAuthStatus("RPSDKAUTHERROR_INVALID_TOKEN");
                    }
                    ((SmsAuthActivity) view).showDefaultError();
                }
            }

            // Store check authentication error
            final SmsAuthActivity hostActivity = (SmsAuthActivity) host;
            hostActivity.authResult = result;
            // Matches the type passed to handleResult on a reply, so host records type 3 whichever
            // path ran.
            hostActivity.authRequestType = 3;
        }

        @Override
        public final void onResult(AuthResult result) {
            ((SmsAuthActivity) view).showProgress(false);
            handleResult(result, 3);
        }
    };

    /**
     * Listener for login, type 1. Its error path only shows dialogs and never writes to host, so
     * host keeps whatever an earlier request stored.
     */
    public final AuthCallbacks.AuthListener loginCallback = new AuthCallbacks.AuthListener() {

        @Override
        public final void onError(VolleyError volleyError) {
            ((SmsAuthActivity) view).showProgress(false);
            // Network errors and 503s get the same dialogs as the other listeners, and every other
            // error shows the default error with no status mapping.
            if (volleyError instanceof NoConnectionError) {
                // Connection Error
                final SmsAuthActivity activity = (SmsAuthActivity) view;
                activity.showMessageDialog(null, activity.getString(R.string.rpcsdk_sms_auth_error_network_down), activity.getString(R.string.rpcsdk_sms_auth_option_ok), "ErrorNoNetworkDialog");
            } else {
                final NetworkResponse networkResponse = volleyError.networkResponse;
                if (networkResponse != null && networkResponse.statusCode == 503) {
                    // Server Error
                    final SmsAuthActivity activity = (SmsAuthActivity) view;
                    new AlertDialog.Builder(activity, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                            .setTitle(null)
                            .setMessage(R.string.rpcsdk_sms_auth_error_server_down)
                            .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, new ServerErrorClickListener(activity))
                            .show();
                } else {
                    // Other Error
                    ((SmsAuthActivity) view).showDefaultError();
                }
            }
        }

        @Override
        public final void onResult(AuthResult result) {
            ((SmsAuthActivity) view).showProgress(false);
            // Type 1 sends AUTHENTICATED, NO_NEED_AUTHENTICATION and AUTHENTICATION_OFF straight
            // to completeAuthentication.
            handleResult(result, 1);
        }
    };

    /**
     * Handles a server result; requestType is 1 for login, 2 for phone number input, 3 for the code check.
     */
    public final void handleResult(
            AuthResult result,
            int requestType) {

        // A null result or an empty result status is rejected before host is touched, so in that
        // case host keeps its previous result.
        if (result == null || TextUtils.isEmpty(result.getResultStatus())) {
            ((SmsAuthActivity) view).showDefaultError();
            return;
        }

        // Store check authentication result
        final SmsAuthActivity hostActivity = (SmsAuthActivity) host;
        // Stored before branching, so every result with a status reaches host, including ones that
        // end in the default error below.
        hostActivity.authResult = result;
        hostActivity.authRequestType = requestType;

        switch (result.getResultStatus()) {
            case "SUCCESS":
                // Also guards the inner switch, which would throw NullPointerException on a null
                // string.
                if (TextUtils.isEmpty(result.getAuthStatus())) {
                    ((SmsAuthActivity) view).showDefaultError();
                    break;
                }

                switch (result.getAuthStatus()) {
                    // The authenticated extra is set first. A request type outside 1 to 3 gets
                    // only that extra and no change on screen.
                    case "AUTHENTICATED":
                        ((SmsAuthActivity) view).authCompleteIntent.putExtra("rakuten.intent.extra.AUTHENTICATED", true);
                        // Type 1 finishes the flow at once. Type 2 shows a dialog whose OK button
                        // goes to ExitActivityClickListener. Type 3 shows the auth page and logs a
                        // completion page view.
                        if (requestType == 1) {
                            // First login authentication
                            ((SmsAuthActivity) view).completeAuthentication();
                        } else if (requestType == 2) {
                            // Contact phone number input
                            new AlertDialog.Builder((SmsAuthActivity) view, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                                    .setTitle(null)
                                    .setMessage(R.string.rpcsdk_sms_auth_error_authenticated_after_phone_input)
                                    .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, new ExitActivityClickListener((SmsAuthActivity) view))
                                    .show();
                        } else if (requestType == 3) {
                            // Check authentication
                            ((SmsAuthActivity) view).showAuthPage();
                            final HashMap<String, Object> map = new HashMap<>();
                            // The page name rpc_auth_complete is also logged by the VERIFIED
                            // branch, so both completion paths report the same page view.
                            map.put("pgn", "rpc_auth_complete");
                            ((EventLogger) tracker.eventLogger).logEvent("_rpc_pv", map);
                        }
                        break;
                    // Handled the same for every request type: extra set, auth page shown and
                    // completion page view logged.
                    case "VERIFIED": {
                        ((SmsAuthActivity) view).authCompleteIntent.putExtra("rakuten.intent.extra.AUTHENTICATED", true);
                        // PinCode authentication
                        ((SmsAuthActivity) view).showAuthPage();
                        final HashMap<String, Object> map = new HashMap<>();
                        map.put("pgn", "rpc_auth_complete");
                        ((EventLogger) tracker.eventLogger).logEvent("_rpc_pv", map);
                        break;
                    }
                    case "NO_NEED_AUTHENTICATION":
                        ((SmsAuthActivity) view).completeAuthentication();
                        break;
                    case "AUTHENTICATION_OFF":
                        // Type 1 carries on as if no check were needed. Types 2 and 3 show a
                        // dialog whose OK button goes to FinishActivityClickListener, then log an
                        // authentication_off error for the page mapped from the request type.
                        if (requestType == 1) {
                            ((SmsAuthActivity) view).completeAuthentication();
                        } else if (requestType == 2 || requestType == 3) {
                            new AlertDialog.Builder((SmsAuthActivity) view, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                                    .setTitle(null)
                                    .setMessage(R.string.rpcsdk_sms_auth_error_authentication_off_message)
                                    .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, new FinishActivityClickListener((SmsAuthActivity) view))
                                    .show();
                            final HashMap<String, Object> map = new HashMap<>();
                            // AuthTracker.pageName turns the request type into the pgn value, so
                            // the event names the screen that sent the request.
                            map.put("pgn", AuthTracker.pageName(requestType));
                            map.put("error_code", "authentication_off");
                            ((EventLogger) tracker.eventLogger).logEvent("_rpc_auth_error", map);
                        }
                        break;
                    case "NEED_AUTHENTICATION":
                        // Types 1 and 2 go to phone entry. For type 3, a new demand for
                        // authentication is treated as a timed-out session: a dialog with a retry
                        // button and a session_timeout error event.
                        if (requestType == 1 || requestType == 2) {
                            // Login authentication
                            ((SmsAuthActivity) view).showPhoneEntryPage();
                        } else if (requestType == 3) {
                            final SmsAuthActivity activity = (SmsAuthActivity) view;
                            new AlertDialog.Builder(activity, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                                    .setTitle(null)
                                    .setMessage(activity.getString(R.string.rpcsdk_sms_auth_error_authentication_timeout))
                                    .setPositiveButton(activity.getString(R.string.rpcsdk_sms_auth_option_ok), new RetryClickListener(activity))
                                    .show();
                            final HashMap<String, Object> map = new HashMap<>();
                            // requestType is known to be 3 in this branch, so the literal gives
                            // the same page name.
                            map.put("pgn", AuthTracker.pageName(3));
                            map.put("error_code", "session_timeout");
                            ((EventLogger) tracker.eventLogger).logEvent("_rpc_auth_error", map);
                        }
                        break;
                    // Moves to the PIN entry page for any request type, with no event logged.
                    case "NEED_VERIFICATION":
                        // PinCode authentication
                        ((SmsAuthActivity) view).showPinEntryPage();
                        break;
                    case "WRONG_CODE":
                        // Invalid PinCode alert
                        final String errorPinCodeTitle = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_error_pin_code_title);
                        final String errorPinCodeMessage = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_error_pin_code_message);
                        final String errorPinCodePositive = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_option_ok);
                        ((SmsAuthActivity) view).showMessageDialog(errorPinCodeTitle, errorPinCodeMessage, errorPinCodePositive, "ErrorPinCodeDialog");
                        // The wrong code is reported through the tracker after the dialog is
                        // shown, once per WRONG_CODE reply.
                        tracker.reportWrongCode();
                        break;
                    case "LOCKED":
                        // Only a lock type of exactly AUDIT_LOCK takes the audit path. Null, empty
                        // or any other value falls through to the plain lock screen.
                        if (!TextUtils.isEmpty(result.getLockType()) && "AUDIT_LOCK".equals(result.getLockType())) {
                            final HashMap<String, Object> map = new HashMap<>();
                            // Each lock path logs its own page view, rpc_auth_audit_lock here and
                            // rpc_auth_lock below.
                            map.put("pgn", "rpc_auth_audit_lock");
                            ((EventLogger) tracker.eventLogger).logEvent("_rpc_pv", map);
                            final SmsAuthActivity activity = (SmsAuthActivity) view;
                            // The keyboard is hidden only when a view has focus and the input
                            // service was found, so neither lookup is used on null.
                            final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
                            if (activity.getCurrentFocus() != null && inputManager != null) {
                                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }

                            // Lock User Account
                            final SharedPreferences.Editor editor = activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit();
                            // Persists the audit lock as user_audit_locked in preferences named
                            // after the package. apply() writes in the background, and the screen
                            // changes below do not wait for it.
                            editor.putBoolean("user_audit_locked", true).apply();
                            activity.tabLayout.setVisibility(View.GONE);
                            activity.viewPager.setVisibility(View.GONE);
                            // The toolbar stays visible only while SmsAuthSdk reports debug mode.
                            // The plain lock path below leaves the toolbar and page title as they
                            // were.
                            if (SmsAuthSdk.instance.isDebugMode()) {
                                activity.toolbar.setVisibility(View.VISIBLE);
                            } else {
                                activity.toolbar.setVisibility(View.GONE);
                            }
                            activity.pageTitle.setVisibility(View.GONE);
                            // The tab bar and pager are hidden and the error container is shown
                            // before the fragment goes in, so only the lock page stays visible.
                            activity.errorFragmentContainer.setVisibility(View.VISIBLE);
                            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            final AuditLockFragment fragment = new AuditLockFragment();
                            // replace swaps out whatever fragment is in the error container, so
                            // repeated LOCKED replies do not stack pages.
                            fragmentTransaction.replace(R.id.sms_auth_error_fragment_container, fragment, null);
                            fragmentTransaction.commit();


                        } else {
                            // Plain lock: logs the page view and hides the keyboard the same way,
                            // but clears the user audit lock through UserAuditLockUtil instead of
                            // setting it.
                            final HashMap<String, Object> map = new HashMap<>();
                            map.put("pgn", "rpc_auth_lock");
                            ((EventLogger) tracker.eventLogger).logEvent("_rpc_pv", map);
                            final SmsAuthActivity activity = (SmsAuthActivity) view;
                            final InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Service.INPUT_METHOD_SERVICE);
                            if (activity.getCurrentFocus() != null && inputManager != null) {
                                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                            }

                            // Clear previous user lock
                            UserAuditLockUtil.clearUserAuditLock(activity);
                            // Only the tab bar and pager are hidden here; the toolbar and page
                            // title keep their current visibility.
                            activity.tabLayout.setVisibility(View.GONE);
                            activity.viewPager.setVisibility(View.GONE);
                            activity.errorFragmentContainer.setVisibility(View.VISIBLE);
                            final FragmentManager fragmentManager = activity.getSupportFragmentManager();
                            final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            // LockedFragment takes the same container that the audit path fills
                            // with AuditLockFragment.
                            final LockedFragment fragment = new LockedFragment();
                            fragmentTransaction.replace(R.id.sms_auth_error_fragment_container, fragment, null);
                            fragmentTransaction.commit();
                        }
                        break;
                    case "INVALID_PHONE_NUMBER":
                        // Invalid PhoneNumber error alert
                        final String errorPhoneNumberTitle = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_error_phone_number_title);
                        final String errorPhoneNumberMessage = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_error_phone_number_message);
                        final String errorPhoneNumberPositive = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_option_ok);
                        ((SmsAuthActivity) view).showMessageDialog(errorPhoneNumberTitle, errorPhoneNumberMessage, errorPhoneNumberPositive, "ErrorPhoneNumberDialog");
                        tracker.reportInvalidPhoneNumber();
                        break;
                    case "PREVIOUS_REQUEST_ONGOING": {
                        // Close has a null listener, so it only dismisses the dialog, and Next
                        // passes control to ConfirmClickListener. The error event is logged right
                        // after show(), whichever button is later pressed.
                        new AlertDialog.Builder((SmsAuthActivity) view, R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                                .setTitle(null)
                                .setMessage(R.string.rpcsdk_sms_auth_error_previous_request_ongoing)
                                .setNegativeButton(R.string.rpcsdk_sms_auth_option_close, null)
                                .setPositiveButton(R.string.rpcsdk_sms_auth_option_next, new ConfirmClickListener((SmsAuthActivity) view))
                                .show();
                        final HashMap<String, Object> map = new HashMap<>();
                        // The page name comes from the request type, so the same error is told
                        // apart by the screen that sent the request.
                        map.put("pgn", AuthTracker.pageName(requestType));
                        map.put("error_code", "previous_request_ongoing");
                        ((EventLogger) tracker.eventLogger).logEvent("_rpc_auth_error", map);
                        break;
                    }
                    default:
                        ((SmsAuthActivity) view).showDefaultError();
                        break;
                }

                break;
            // MAINTENANCE is a result status, so the auth status is never read for it. The result
            // has already been stored on host.
            case "MAINTENANCE":
                final String errorMaintenanceTitle = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_error_maintenance_title);
                final String errorMaintenanceMessage = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_error_maintenance_message);
                final String errorMaintenancePositive = ((SmsAuthActivity) view).getString(R.string.rpcsdk_sms_auth_option_ok);
                ((SmsAuthActivity) view).showMessageDialog(errorMaintenanceTitle, errorMaintenanceMessage, errorMaintenancePositive, "ErrorMaintenanceDialog");
                break;
            // Any other result status gets the default error, but it still stays stored on host.
            default:
                ((SmsAuthActivity) view).showDefaultError();
                break;
        }
    }

    /**
     * finish() only asks the activity to close, so the click event after it is still logged, with
     * the page name worked out from swipePosition by the same pageName used for request types.
     */
    public final void closeAuth(int swipePosition) {
        ((SmsAuthActivity) view).finish();
        final HashMap<String, Object> map = new HashMap<>();
        map.put("pgn", AuthTracker.pageName(swipePosition));
        map.put("target", "auth_close");
        ((EventLogger) tracker.eventLogger).logEvent("_rpc_click", map);
    }
}
