/*
 * Decides where the init screen goes next from login state, stored settings and activity results,
 * and calls into the host activity to show the guide, loading, registration or main screen, or to
 * finish. start refreshes the token first when logged in, and ResumeCallback then re-enters route.
 * Login results come through onActivityResult, which runs AuthorizeTask and hands the outcome to
 * onLoginResult. Several paths send the mail magazine request, whose callbacks then commit
 * settings, notify and finish.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

import android.app.Activity;
import android.content.Intent;

import app.login.LoginClient;
import app.login.LoginService;
import app.login.LoginServiceImpl;

import auth.AuthTasks;
import auth.AuthorizeTask;
import auth.RefreshTokenTask;

import barcode.BarcodeApi;

import com.newrelic.agent.android.instrumentation.AsyncTaskInstrumentation;

import config.InitSettings;
import config.InitSettingsImpl;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import jp.co.valvilio.rennevia.partnersdk.R;

final class InitPresenter {
    private final InitSettings settings;
    private final InitHost host;
    /**
     * Login state source; isLoggedIn drives start and route, and its service holds the stored user
     * id.
     */
    private final LoginService tokenStore;
    /**
     * Receives the hashed user id and sends the mail magazine request.
     */
    private final BarcodeApi mailMagazineService;

    public InitPresenter(InitSettingsImpl settings, LoginService tokenStore, BarcodeApi mailMagazineService, InitHost host) {
        this.host = host;
        this.settings = settings;
        this.tokenStore = tokenStore;
        this.mailMagazineService = mailMagazineService;
    }

    /**
     * Static hook so ResumeCallback can re-run routing after the token refresh ends, whatever its
     * outcome.
     */
    public static void resume(InitPresenter presenter) {
        presenter.route();
    }

    public static InitSettings getSettings(InitPresenter presenter) {
        return presenter.settings;
    }

    /**
     * Commits settings and signals completion before finishing the host; used by both mail
     * magazine callbacks.
     */
    public static void logoutAndFinish(InitPresenter presenter) {
        ((InitSettingsImpl) presenter.settings).commit();
        ((InitSettingsImpl) presenter.settings).notifyFinished();
        ((RPCInitActivity) presenter.host).finish();
    }

    public final void onLoginResult(boolean raqBarcodeAvailable) {
        byte[] hash;

        if (raqBarcodeAvailable) {
            String result = null;
            String raqId = ((LoginServiceImpl) tokenStore.getService()).loginStateStore.prefs.getString("userId", null);
            if (raqId != null) {
                // Starting from an empty string means a missing digest algorithm stores "" while a
                // missing user id stores null.
                result = "";
                try {
                    MessageDigest md = MessageDigest.getInstance("md5");
                    md.update(raqId.getBytes());
                    hash = md.digest();

                    StringBuilder hexString = new StringBuilder();
                    for (byte aHash : hash) {
                        String hex = String.format("%02X", aHash);
                        hexString.append(hex);
                    }
                    // Each byte becomes two hex digits, e.g. 10 to 0a and -5 to fb, so the 16-byte
                    // digest yields 32 lowercase characters.
                    result = hexString.toString().toLowerCase();
                } catch (NoSuchAlgorithmException e) {
                    //should never reach here
                }
            }

            // The hash is saved and passed to the barcode API even when it is null or empty.
            InitSettingsImpl.getPreferences(((InitSettingsImpl) settings).context).edit().putString("rpc.hashed_username", result).apply();
            mailMagazineService.setBarcodeId(result);

            // An initialized setup finishes at once; otherwise the mail magazine question is asked
            // first.
            if (((InitSettingsImpl) settings).isInitialized()) {
                ((RPCInitActivity) host).finish();
            } else {
                ((RPCInitActivity) host).askMailMagazine();
            }
        } else {
            RPCInitActivity activity = (RPCInitActivity) host;
            // No dialog is shown on a finishing activity; otherwise closing it, by OK or any other
            // way, goes to the main screen.
            if (!activity.isFinishing()) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity,
                        R.style.RPCSDKTheme_Dialog_Alert);
                builder.setMessage(R.string.rpcsdk_connot_connext_message);
                builder.setPositiveButton(android.R.string.ok, null);
                DialogDismissListener dismissListener = new DialogDismissListener(activity);
                // dismiss listener of the dialog
                builder.setOnDismissListener(dismissListener);
                builder.show();
            }
        }
    }

    public final void start() {
        // A logged-in user gets a token refresh first, and routing continues from ResumeCallback
        // after it, success or not.
        if (tokenStore.isLoggedIn()) {
            ResumeCallback callback = new ResumeCallback(this);
            LoginClient client = LoginService.instance.getService();
            AsyncTaskInstrumentation.execute(new RefreshTokenTask(client, callback), new Void[0]);
        } else {
            route();
        }
    }

    private void route() {
        // The logged-in-and-initialized case must be tested before the plain logged-in case, which
        // signs out and restarts.
        if (tokenStore.isLoggedIn() && ((InitSettingsImpl) settings).isInitialized()) {
            if (((InitSettingsImpl) settings).isMailMagazineRequested()) {
                mailMagazineService.requestMailMagazine(new MailMagazineCallback(this), new MailMagazineErrorCallback(this));
            } else {
                ((InitSettingsImpl) settings).commit();
                ((InitSettingsImpl) settings).notifyFinished();
                ((RPCInitActivity) host).finish();
            }
        } else if (tokenStore.isLoggedIn()) {
            ((RPCInitActivity) host).showLoading();
            // ReloadCallback calls start again whether sign-out succeeds or fails.
            AuthTasks.signOut(new ReloadCallback((RPCInitActivity) this.host));
        } else if (InitSettingsImpl.getPreferences(((InitSettingsImpl) settings).context).getBoolean(".rpc.user_guide_shown", false)) {
            ((RPCInitActivity) host).showLoading();
            ((RPCInitActivity) host).goToMain();
        } else {
            ((RPCInitActivity) host).showUserGuide();
        }
    }

    /**
     * Request codes 1004, 1002, 1005 and 1006 are handled and others ignored; non-OK results
     * mostly finish the host, while 1002 signs out first.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1004:
                if (resultCode == Activity.RESULT_OK) {
                    // A register flag skips authorization and goes straight to main.
                    boolean register = data.getBooleanExtra("register", false);
                    if (register) {
                        ((RPCInitActivity) host).goToMain();
                        return;
                    }

                    // AuthorizeTask exchanges this code, and SyncResultCallback feeds the outcome
                    // to onLoginResult.
                    String authorizeCode = data.getStringExtra("code");

                    InitHost activity = host;
                    SyncResultCallback callback = new SyncResultCallback((RPCInitActivity) activity);
                    LoginClient client = LoginService.instance.getService();
                    AsyncTaskInstrumentation.execute(new AuthorizeTask(client, authorizeCode, callback), new Void[0]);
                    return;
                }

                ((RPCInitActivity) host).finish();
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {

                    // Same mail magazine branch as in route, run after the 1002 screen returns OK.
                    if (((InitSettingsImpl) settings).isMailMagazineRequested()) {
                        mailMagazineService.requestMailMagazine(new MailMagazineCallback(this), new MailMagazineErrorCallback(this));
                    } else {
                        ((InitSettingsImpl) settings).commit();
                        ((InitSettingsImpl) settings).notifyFinished();
                        ((RPCInitActivity) host).finish();
                    }
                    return;
                } else {
                    // Signs out and then finishes the host through FinishCallback either way.
                    AuthTasks.signOut(new FinishCallback((RPCInitActivity) host));
                    return;
                }
            case 1005:
                if (resultCode == Activity.RESULT_OK) {
                    ((RPCInitActivity) host).showLoading();

                    // A button extra of 1 goes to main; a missing extra defaults to 0 and shows
                    // registration.
                    if (data.getIntExtra("rakuten.pointcard.intent.extra.BUTTON", 0) == 1) {
                        ((RPCInitActivity) host).goToMain();
                    } else {
                        ((RPCInitActivity) host).showRegistration();
                    }
                    return;
                }

                ((RPCInitActivity) host).finish();
                break;
            case 1006:
                if (resultCode == Activity.RESULT_OK) {
                    ((RPCInitActivity) host).goToMain();
                    return;
                }

                ((RPCInitActivity) host).finish();
                break;

            default:
                break;
        }
    }

    public final void goToMain() {
        ((RPCInitActivity) host).goToMain();
    }
}
