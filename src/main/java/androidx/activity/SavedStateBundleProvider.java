/*
 * Supplies a Bundle to the SavedStateRegistry when state is saved. Kind 0 saves the activity's
 * activity-result state; any other kind saves the FragmentActivity lifecycle state.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final ComponentActivity activity;

    public SavedStateBundleProvider(ComponentActivity componentActivity, int i) {
        this.kind = i;
        this.activity = componentActivity;
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        ComponentActivity componentActivity = this.activity;
        switch (i) {
            case 0:
                return ComponentActivity.saveActivityResultState(componentActivity);
            default:
                // Throws ClassCastException if the activity is not a FragmentActivity.
                return FragmentActivity.saveLifecycleState((FragmentActivity) componentActivity);
        }
    }
}
