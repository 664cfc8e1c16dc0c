/*
 * Static screen that inflates the locked-user layout without attaching it to the container, which
 * the fragment manager does itself; it holds no state and sets no listeners.
 */
package ui.auth;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.rennevia.partnersdk.R;

public class UserLockedFragment extends Fragment {

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_user_locked, container, false);
    }
}
