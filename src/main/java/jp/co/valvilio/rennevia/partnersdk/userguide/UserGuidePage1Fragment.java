/*
 * First user guide page: inflates its layout and, when the next button is tapped, asks the
 * listener for page index 1.
 */
package jp.co.valvilio.rennevia.partnersdk.userguide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import jp.co.valvilio.rennevia.partnersdk.R;

/**
 * User guide screen 1
 */
public class UserGuidePage1Fragment extends UserGuideBaseFragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rpcsdk_fragment_user_guide_1, container, false);
        view.findViewById(R.id.rpcsdk_btn_user_guide_next).setOnClickListener(this);

        return view;
    }

    @Override
    public final void onClick(View v) {
        // Ids are compared because this fragment itself is the click listener; only the next
        // button is registered.
        if (v.getId() == R.id.rpcsdk_btn_user_guide_next) {
            listener.goToPage(1);
        }
    }
}
