/*
 * Stops parent views from taking over touches on a text input while a gesture is in progress.
 */
package app.form2.inputs;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class TextFieldTouchListener implements View.OnTouchListener {
    public final TextInputEditText textInput;

    public TextFieldTouchListener(TextInputEditText editText) {
        this.textInput = editText;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = InputTextComponentItem.$stable;
        View editText = this.textInput;
        Intrinsics.checkNotNullParameter(editText, "$this_apply");
        // The parent is used without a null check, so the input must be attached when touched.
        ViewParent parent = editText.getParent();
        int action = motionEvent.getAction();
        // Keep parents from intercepting touches until the gesture ends or is cancelled.
        parent.requestDisallowInterceptTouchEvent(action != 1 && action != 3);
        // Returning false lets the text field handle the touch itself, for example to place the
        // cursor.
        return false;
    }
}
