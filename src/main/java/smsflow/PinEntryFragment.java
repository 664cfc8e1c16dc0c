/*
 * Builds the PIN page in code as a vertical layout with a numeric field above a next button, and
 * sends the field's text to the host activity. onAttach must run before the view is used, because
 * it takes the activity as the VerifyListener. The button and the keyboard's send action then both
 * call submitPinCode with the same text, which is not checked here.
 */
package smsflow;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import jp.co.valvilio.rennevia.partnersdk.R;

/**
 * PIN entry page: the code from the SMS goes to the host as typed, by the next button or the
 * keyboard's send action.
 */
public class PinEntryFragment extends Fragment {

    /**
     * Set in onAttach; both submit paths call it.
     */
    public VerifyListener listener;
    public EditText pinCodeInput;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach with IllegalArgumentException naming the host class, so a host without
        // VerifyListener breaks at once rather than at the first submit.
        if (!(context instanceof VerifyListener)) {
            throw new IllegalArgumentException(context.getClass().getName() +
                " does not implement " + VerifyListener.class.getName());
        }
        this.listener = (VerifyListener) context;
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        // 24 dp in pixels, rounded: on a density 2.0 screen that is 48 px, used for all four
        // paddings and for the button's top margin.
        int padding = Math.round(24 * context.getResources().getDisplayMetrics().density);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);

        pinCodeInput = new EditText(context);
        // The number class makes the keyboard offer digits, but the field may still hold fewer
        // than four digits or none, and that text is submitted as it is.
        pinCodeInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Codes have 4 or 6 digits; the host checks the count.
        pinCodeInput.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
        pinCodeInput.setGravity(Gravity.CENTER);
        // Makes send the keyboard's action, which the listener below matches.
        pinCodeInput.setImeOptions(EditorInfo.IME_ACTION_SEND);
        pinCodeInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            // Returning true consumes the send action; any other action returns false and keeps
            // its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                listener.submitPinCode(pinCodeInput.getText().toString());
                return true;
            }
            return false;
        });
        layout.addView(pinCodeInput, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        Button button = new Button(context);
        button.setText(R.string.rpcsdk_sms_auth_option_next);
        // Reads the text at click time, so the host gets whatever the field holds then.
        button.setOnClickListener(v -> listener.submitPinCode(pinCodeInput.getText().toString()));
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        buttonParams.topMargin = padding;
        layout.addView(button, buttonParams);

        return layout;
    }
}
