/*
 * Dialog click listener that writes a fixed string into an input text component item when a dialog
 * button using it is clicked.
 */
package app.form2.listeners;

import android.content.DialogInterface;

import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem;

public final class TextUpdateClickListener implements DialogInterface.OnClickListener {

    private final InputTextComponentItem item;
    /**
     * Captured at construction, so the text written is the one given then.
     */
    private final String text;

    public TextUpdateClickListener(InputTextComponentItem item, String text) {
        this.item = item;
        this.text = text;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        Form2InputPageFragment.Companion companion = Form2InputPageFragment.Companion;
        InputTextComponentItem inputTextComponentItem = item;
        inputTextComponentItem.updateText(text);
    }
}
