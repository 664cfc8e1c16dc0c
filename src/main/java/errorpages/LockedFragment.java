/*
 * Static page: it only inflates the locked layout without attaching it to the container, which the
 * fragment manager does itself; it has no listener and no state.
 */
package errorpages;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.rennevia.partnersdk.R;

/**
 * Shown over the SMS-auth pages when the account is locked after repeated failures.
 */
public class LockedFragment extends Fragment {

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_locked, container, false);
    }
}
