/*
 * Lets layouts bind an editor-action listener to an EditText; a null listener removes the current
 * one.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.widget.EditText
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("onEditorAction")
fun setEditorActionListener(editText: EditText, listener: TextView.OnEditorActionListener?) {
    editText.setOnEditorActionListener(listener)
}
