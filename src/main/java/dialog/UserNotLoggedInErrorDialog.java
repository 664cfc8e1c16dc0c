/*
 * DialogFragment that builds an alert with one OK button; the listener is taken from the host
 * context on attach and called when OK is pressed.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import jp.co.valvilio.rennevia.partnersdk.R;

/**
 * Tells a user who is not signed in that SMS authentication is not available; the button opens the
 * notice page through the host.
 */
public class UserNotLoggedInErrorDialog extends DialogFragment {

    public interface UserNotLoggedInErrorDialogListener {
        void openTermsPage();
    }

    public UserNotLoggedInErrorDialogListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface is allowed; listener then stays null, and the button only
        // closes the dialog.
        if (context instanceof UserNotLoggedInErrorDialogListener) {
            this.listener = (UserNotLoggedInErrorDialogListener) context;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The lambda reads the listener field at click time, so after recreation the button uses
        // the listener set by the latest onAttach.
        return new AlertDialog.Builder(requireContext(), R.style.RPCSDKSMSAuthTheme_Dialog_Alert)
                .setMessage(R.string.rpcsdk_sms_auth_error_api_other_errors)
                .setPositiveButton(R.string.rpcsdk_sms_auth_option_ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.openTermsPage();
                    }
                })
                .create();
    }
}
