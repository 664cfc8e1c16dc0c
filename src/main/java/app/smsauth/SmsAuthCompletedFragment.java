/*
 * Completion page that inflates the completed layout and wires its single button to an
 * ActionClickListener built with this fragment and 0. onAttach requires the host to implement
 * SmsAuthCompletedListener and stores it in the public listener field. Otherwise it throws
 * IllegalArgumentException naming the host class, so attaching this fragment to any other activity
 * fails at once.
 */
package app.smsauth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jp.co.valvilio.rennevia.partnersdk.R;

@Instrumented
public class SmsAuthCompletedFragment
    extends Fragment {

    public SmsAuthCompletedListener listener;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        try {
            this.listener = (SmsAuthCompletedListener) context;

        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName() +
                " does not implement " + SmsAuthCompletedListener.class.getName());
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                                   @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; true would add it twice.
        View layout = inflater.inflate(
                R.layout.rpcsdk_sms_auth_fragment_completed,
                container,
                false);


        Button button = layout.findViewById(R.id.sms_auth_btn_complete);
        button.setOnClickListener(new ActionClickListener(this, 0));

        return layout;
    }
}
