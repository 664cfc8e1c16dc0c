/*
 * Phone entry page whose host activity must implement PhoneNumberListener. Both the keyboard send
 * action and the send button pass the field's current, hyphenated text to that listener. A text
 * watcher keeps only digits, caps them at 11 and inserts hyphens after the third and seventh
 * digits. The watcher switches to a large size with a clear icon while the field has text, and
 * back to a small size with a phone icon when it empties. A touch listener empties the field when
 * the clear icon is tapped.
 */
package app.smsauth;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.newrelic.agent.android.instrumentation.Instrumented;

import jp.co.valvilio.rennevia.partnersdk.R;

@Instrumented
public class PhoneNumberInputFragment
    extends Fragment {

    public PhoneNumberListener listener;
    public EditText phoneNumberInput;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast, with a message naming the host class, when the host does not implement the
        // listener.
        try {
            this.listener = (PhoneNumberListener) context;

        } catch (ClassCastException e) {
            throw new IllegalArgumentException(context.getClass().getName() +
                " does not implement " + PhoneNumberListener.class.getName());
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.rpcsdk_sms_auth_fragment_phone_number_input, container, false);

        this.phoneNumberInput = layout.findViewById(R.id.sms_auth_edit_phone_number_input);
        this.phoneNumberInput.addTextChangedListener(new TextWatcher() {
            private boolean isDeleting;
            private String previousText;
            private int changeCount;
            private int cursorPosition;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit applies the filled style first. afterTextChanged restores the empty
                // style only if the field ends up empty.
                phoneNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 28);
                phoneNumberInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.rpcsdk_sms_auth_ic_clear, 0);
                this.previousText = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Deleting means the text got shorter; count is the number of characters just
                // inserted.
                this.isDeleting = previousText.length() > s.length();
                this.changeCount = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    phoneNumberInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    phoneNumberInput.setCompoundDrawablesWithIntrinsicBounds(R.drawable.rpcsdk_sms_auth_ic_phone, 0, 0, 0);
                }

                // The watcher is detached while setText rewrites the text so that it does not
                // re-enter itself, and it is reattached at the end.
                phoneNumberInput.removeTextChangedListener(this);
                String text = s.toString().replaceAll("[^0-9]", "").trim();
                if (text.length() > 11) text = text.substring(0, 11);

                // For example, 09012345678 becomes 090-1234-5678, 0901234 becomes 090-1234, and up
                // to three digits stay bare.
                if (text.length() >= 8) {
                    text = text.substring(0, 3) + "-" + text.substring(3, 7) + "-" + text.substring(7);
                } else if (text.length() >= 4) {
                    text = text.substring(0, 3) + "-" + text.substring(3);
                }

                // The caret is its position in the edited text plus count/4 in integer division,
                // so typing one character adds 0. It is then capped at the new length.
                this.cursorPosition = phoneNumberInput.getSelectionStart() + this.changeCount / 4;
                phoneNumberInput.setText(text);

                if (this.cursorPosition > text.length()) {
                    this.cursorPosition = text.length();
                } else if (this.cursorPosition > 0) {
                    if (!Character.isDigit(text.charAt(this.cursorPosition - 1))) {
                        if (!this.isDeleting) {
                            this.cursorPosition++;
                        } else {
                            this.cursorPosition--;
                        }
                    }
                }

                phoneNumberInput.setSelection(this.cursorPosition);
                phoneNumberInput.addTextChangedListener(this);
            }
        });

        this.phoneNumberInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Index 2 is the end-side icon, which the watcher sets while the field holds
                    // text. The tap counts when its raw X falls within the icon's width to the
                    // left of the right edge less padding.
                    Drawable drawable = phoneNumberInput.getCompoundDrawables()[2];

                    if (drawable != null) {
                        int rightEdge = (phoneNumberInput.getRight() - phoneNumberInput.getPaddingRight());
                        int leftEdge = rightEdge - drawable.getBounds().width();
                        if (event.getRawX() >= leftEdge && event.getRawX() <= rightEdge) {
                            phoneNumberInput.setText("");
                        }
                    }
                }

                // Returning false leaves the touch to the EditText's normal handling.
                return false;
            }
        });

        this.phoneNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                boolean isSend = false;

                if (i == EditorInfo.IME_ACTION_SEND) {
                    listener.onPhoneNumberEntered(phoneNumberInput.getText().toString());
                    isSend = true;
                }
                return isSend;
            }
        });

        Button button = layout.findViewById(R.id.sms_auth_btn_phone_number_send);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPhoneNumberEntered(phoneNumberInput.getText().toString());
            }
        });

        return layout;
    }
}
