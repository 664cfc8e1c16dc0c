/*
 * Lifecycle observer that turns the owner's ON_RESUME and ON_PAUSE events into calls to the two
 * supplied callbacks. It ignores every other event and the owner itself.
 */
package lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

public final class ResumePauseObserver implements LifecycleEventObserver {
    public final Function0 onResume;
    public final Function0 onPause;

    public ResumePauseObserver(Function0 onResume, Function0 onPause) {
        this.onResume = onResume;
        this.onPause = onPause;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                onResume.invoke();
                break;
            case ON_PAUSE:
                onPause.invoke();
                break;
            // Events such as ON_CREATE, ON_START, ON_STOP and ON_DESTROY do nothing here.
            default:
                break;
        }
    }
}
