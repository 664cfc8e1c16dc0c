/*
 * Fragment that requires its host to implement RequestListener; it inflates the audit-locked
 * layout, shows its group and sends a retry tap to the host's requestAuthStatus.
 */
package errorpages;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.rennevia.partnersdk.R;
import smsauth.RequestListener;

/**
 * Shown over the SMS-auth pages while the account is under review; the retry button asks the host
 * for a new status check.
 */
public class AuditLockFragment extends Fragment {

    public RequestListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach, naming the host's class, instead of a ClassCastException or a null
        // listener at the first tap.
        if (!(context instanceof RequestListener)) {
            throw new IllegalArgumentException(context.getClass().getName() +
                " does not implement " + RequestListener.class.getName());
        }
        this.listener = (RequestListener) context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_audit_locked, container, false);
        // Set visible in code, so the page shows this group whatever its visibility in the layout
        // file.
        layout.findViewById(R.id.rpcsdk_sms_auth_fragment_user_audit_locked_group).setVisibility(View.VISIBLE);
        layout.findViewById(R.id.sms_auth_image_audit_locked_link).setOnClickListener(v -> listener.requestAuthStatus());
        return layout;
    }
}
