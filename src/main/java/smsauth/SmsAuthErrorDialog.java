/*
 * Shows a themed alert whose title, message and button text come from the fragment arguments
 * "title", "message" and "action". onCreate copies them into fields inside New Relic tracing, and
 * onCreateDialog, which the fragment lifecycle calls later, builds the dialog from those fields.
 * Without arguments, all three stay null.
 */
package smsauth;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;
import com.newrelic.agent.android.tracing.TraceMachine;

import jp.co.valvilio.rennevia.partnersdk.R;

@Instrumented
public class SmsAuthErrorDialog extends DialogFragment implements TraceFieldInterface {
    public String dialogTitle;
    public String dialogMessage;
    public String dialogAction;

    @Override
    public void _nr_setTrace(Trace trace) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TraceMachine.startTracing("f");
        // A NoSuchFieldError is ignored and any other error passes straight out.
        try {
            TraceMachine.enterMethod(null, "f#onCreate", null);
        } catch (NoSuchFieldError ignored) {
        }
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            dialogTitle = getArguments().getString("title");
            dialogMessage = getArguments().getString("message");
            dialogAction = getArguments().getString("action");
        }
        // Pairs with the enterMethod call above.
        TraceMachine.exitMethod();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.RPCSDKSMSAuthTheme_Dialog_Alert);
        builder.setTitle(dialogTitle)
                .setMessage(dialogMessage)
                .setPositiveButton(dialogAction, null);

        return builder.create();
    }
}
