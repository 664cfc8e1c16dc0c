/*
 * Gives typed access to the activity_arcore layout: its LinearLayout root and the FrameLayout with
 * id content. inflate builds the view tree and passes it to bind. bind looks up the content child
 * and throws NullPointerException naming the id when that child is missing.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import li.yapp.sdk.R;

public final class ActivityArcoreBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout content;

    public ActivityArcoreBinding(@NonNull LinearLayout rootLayout, @NonNull FrameLayout content) {
        this.rootLayout = rootLayout;
        this.content = content;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityArcoreBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityArcoreBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArcoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The view is inflated with attachToRoot false and added by hand, so the parent only
        // supplies layout parameters. Passing true with a null parent fails in addView with
        // NullPointerException.
        View rootView = inflater.inflate(R.layout.activity_arcore, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityArcoreBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout whose root is another type throws
            // ClassCastException here.
            return new ActivityArcoreBinding((LinearLayout) rootView, content);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
