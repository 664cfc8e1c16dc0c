/*
 * Gives typed access to the activity_auth layout, whose root is a FrameLayout. bind looks up the
 * login, mask and multimedia children in that order and stops at the first one that is absent. It
 * reports that child's resource name in a NullPointerException, and builds a binding only after
 * all three are found.
 */
package li.yapp.sdk.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.R;

public final class ActivityAuthBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout login;

    /**
     * Refers to the same FrameLayout as rootLayout; bind looks up no separate view for it.
     */
    @NonNull
    public final FrameLayout loginContainer;

    @NonNull
    public final FrameLayout mask;

    @NonNull
    public final GLSurfaceView multimedia;

    public ActivityAuthBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout login,
            @NonNull FrameLayout loginContainer, @NonNull FrameLayout mask,
            @NonNull GLSurfaceView multimedia) {
        this.rootLayout = rootLayout;
        this.login = login;
        this.loginContainer = loginContainer;
        this.mask = mask;
        this.multimedia = multimedia;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityAuthBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated without attaching and added only if attachToRoot is true, which
        // needs a non-null root.
        View rootView = inflater.inflate(R.layout.activity_auth, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityAuthBinding bind(@NonNull View rootView) {
        int id;
        // Before each break, id holds the id of the view just looked up. The message after the
        // block therefore names the missing view, for example login if the first lookup fails.
        missingId: {
            id = R.id.login;
            FrameLayout login = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            id = R.id.mask;
            FrameLayout mask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (mask == null) {
                break missingId;
            }

            id = R.id.multimedia;
            // The multimedia view must be a GLSurfaceView; any other type in the layout fails this
            // cast.
            GLSurfaceView multimedia = (GLSurfaceView) ViewBindings.findChildViewById(rootView, id);
            if (multimedia == null) {
                break missingId;
            }

            return new ActivityAuthBinding((FrameLayout) rootView, login, (FrameLayout) rootView,
                    mask, multimedia);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
