/*
 * Shows the status bar each time window insets are dispatched to the view. The listener tells the
 * stored controller to show the status bars, makes the window fit its content inside system bars
 * again, then lets the view apply the insets normally.
 */
package li.yapp.sdk.core.presentation.extension;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public final class ShowStatusBarInsetsListener implements View.OnApplyWindowInsetsListener {

    public final WindowInsetsControllerCompat $windowInsetsController;
    public final Window $this_showStatusBar;

    public ShowStatusBarInsetsListener(Window window, WindowInsetsControllerCompat insetsController) {
        this.$windowInsetsController = insetsController;
        this.$this_showStatusBar = window;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        this.$windowInsetsController.show(WindowInsetsCompat.Type.statusBars());
        // With decorFitsSystemWindows true, content is laid out below the visible bar instead of
        // under it.
        WindowCompat.setDecorFitsSystemWindows(this.$this_showStatusBar, true);
        // Delegating to the view keeps its default inset handling, and returning that result
        // passes the insets on.
        return view.onApplyWindowInsets(windowInsets);
    }
}
