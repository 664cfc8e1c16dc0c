/*
 * Shows the locked-audit screen and reports to the host Activity through Callback. The host must
 * implement Callback, because onAttach casts the context and fails otherwise. onStop hides the
 * content group and sets stopped; the next onStart notifies the host with onResumed and shows the
 * group again. Tapping the link image sends onRetryClicked.
 */
package ui.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.rennevia.partnersdk.R;

public class UserAuditLockedFragment extends Fragment implements View.OnClickListener {

    /**
     * Set in onAttach to the host context; onStart and onClick call it without a null check.
     */
    public Callback listener;

    /**
     * {@link #onStop()} より先に {@link #onStart()} が呼び出されることがあるため、このフラグで
     * どちらから呼び出されたかの情報を得る。
     */
    public boolean stopped = false;

    public interface Callback {
        void onRetryClicked();

        void onResumed();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            listener = (Callback) context;
        } catch (final ClassCastException e) {
            // The ClassCastException is replaced, without keeping it as the cause, by an error
            // naming the host class and Callback.
            throw new IllegalArgumentException(context.getClass().getName() + " does not implement "
                    + Callback.class.getName());
        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_audit_locked, container, false);
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onClick does not check which view was clicked, so any view given this listener triggers
        // a retry.
        view.findViewById(R.id.sms_auth_image_audit_locked_link).setOnClickListener(this);
        view.findViewById(R.id.rpcsdk_sms_auth_fragment_user_audit_locked_group).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The first onStart after attach sees stopped false and sends nothing; only a start that
        // follows onStop notifies the host.
        if (stopped) {
            listener.onResumed();
            if (getView() != null) {
                getView().findViewById(R.id.rpcsdk_sms_auth_fragment_user_audit_locked_group).setVisibility(View.VISIBLE);
            }
            // Cleared so that a later onStart with no onStop in between does not send onResumed
            // again.
            stopped = false;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Set before the view check so a restart is noticed even when no view exists.
        stopped = true;
        if (getView() != null) {
            getView().findViewById(R.id.rpcsdk_sms_auth_fragment_user_audit_locked_group).setVisibility(View.GONE);
        }
    }

    @Override
    public final void onClick(View v) {
        listener.onRetryClicked();
    }

}
