/*
 * Second user guide page offering registration or login; when RPCManager reports a cached barcode,
 * only a single login button is shown.
 */
package jp.co.valvilio.rennevia.partnersdk.userguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.rennevia.partnersdk.R;
import jp.co.valvilio.rennevia.partnersdk.RPCManager;

/**
 * User guide screen 2
 */
public class UserGuidePage2Fragment extends UserGuideBaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_user_guide_2, container, false);

        // With a cached barcode the register and login buttons are hidden and only the login-only
        // button gets the click listener, so registration cannot be chosen here.
        if (RPCManager.INSTANCE.isBarcodeCached()) {
            view.findViewById(R.id.rpcsdk_btn_user_guide_register).setVisibility(View.GONE);
            view.findViewById(R.id.rpcsdk_btn_user_guide_login).setVisibility(View.GONE);
            view.findViewById(R.id.rpcsdk_btn_user_guide_login_only).setVisibility(View.VISIBLE);
            view.findViewById(R.id.rpcsdk_btn_user_guide_login_only).setOnClickListener(this);
        } else {
            // The login-only button is left untouched here, keeping whatever visibility the layout
            // gives it.
            view.findViewById(R.id.rpcsdk_btn_user_guide_register).setOnClickListener(this);
            view.findViewById(R.id.rpcsdk_btn_user_guide_login).setOnClickListener(this);
        }

        return view;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Register goes to page index 2; both login buttons go to index 3, so the two login
        // variants behave alike.
        if (id == R.id.rpcsdk_btn_user_guide_register) {
            listener.goToPage(2);
        } else if (id == R.id.rpcsdk_btn_user_guide_login || id == R.id.rpcsdk_btn_user_guide_login_only) {
            listener.goToPage(3);
        }
    }
}
