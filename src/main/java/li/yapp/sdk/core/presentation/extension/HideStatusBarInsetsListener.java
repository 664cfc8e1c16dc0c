/*
 * Hides the status bar each time window insets are dispatched to the view. The listener tells the
 * stored controller to hide the status bars, lets the window draw behind system bars, then lets
 * the view apply the insets normally.
 */
package li.yapp.sdk.core.presentation.extension;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public final class HideStatusBarInsetsListener implements View.OnApplyWindowInsetsListener {

    public final WindowInsetsControllerCompat $windowInsetsController;
    public final Window $this_hideStatusBar;

    public HideStatusBarInsetsListener(Window window, WindowInsetsControllerCompat insetsController) {
        this.$windowInsetsController = insetsController;
        this.$this_hideStatusBar = window;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        this.$windowInsetsController.hide(WindowInsetsCompat.Type.statusBars());
        // With decorFitsSystemWindows false, content is laid out under the hidden bar instead of
        // leaving a gap where it was.
        WindowCompat.setDecorFitsSystemWindows(this.$this_hideStatusBar, false);
        // Delegating to the view keeps its default inset handling, and returning that result
        // passes the insets on.
        return view.onApplyWindowInsets(windowInsets);
    }
}
