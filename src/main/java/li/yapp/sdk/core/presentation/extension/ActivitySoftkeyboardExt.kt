/*
 * Detects the soft keyboard by comparing the root view height with the content view height. It
 * runs a callback once when the keyboard opens or closes, using a global layout listener on the
 * decor view that removes itself after the callback.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat

import li.yapp.sdk.R

fun Activity.removeSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver.apply {
        removeOnGlobalLayoutListener(listener)
    }
}

fun Activity.addSoftKeyboardStateChangeListener(listener: OnSoftKeyBoardStateChangeListener) {
    window.decorView.viewTreeObserver.apply {
        addOnGlobalLayoutListener(listener)
    }
}

fun Activity.doOnSoftKeyboardOpened(callback: () -> Unit) {
    // If the keyboard is already in the wanted state, the callback runs at once and no listener is
    // added.
    if (isSoftKeyboardShown) {
        callback()
    } else {
        object : OnSoftKeyBoardStateChangeListener(this) {
            override fun onOpened() {
                callback()
                // The listener removes itself after the first callback, so later keyboard changes
                // do not run it again.
                removeSoftKeyboardStateChangeListener(this)
            }
        }.also { listener ->
            addSoftKeyboardStateChangeListener(listener)
        }
    }
}

fun Activity.doOnSoftKeyboardClosed(callback: () -> Unit) {
    if (isSoftKeyboardShown.not()) {
        callback()
    } else {
        object : OnSoftKeyBoardStateChangeListener(this) {
            override fun onClosed() {
                callback()
                removeSoftKeyboardStateChangeListener(this)
            }
        }.also { listener ->
            addSoftKeyboardStateChangeListener(listener)
        }
    }
}

val Activity.isSoftKeyboardShown: Boolean
    get() {
        val content = findViewById<View>(android.R.id.content)
        // A 2400 px root and a 1500 px content view give a 900 px difference, which counts as
        // shown if it exceeds the threshold dimension.
        val diff = content.rootView.height - content.height
        return diff > resources.getDimensionPixelSize(R.dimen.activity_ext_soft_input_judge_threshold)
    }


fun Activity.closeSoftwareKeyboard() {
    // Nothing is hidden when no view has focus.
    currentFocus?.let { focusedView ->
        ContextCompat.getSystemService(this, InputMethodManager::class.java)?.hideSoftInputFromWindow(
            focusedView.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }
}
