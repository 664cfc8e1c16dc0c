/*
 * Gives typed access to the activity_fragment layout. It holds a FrameLayout root, a content
 * frame, a content container, the navigation bar, its padding frame and two included layouts
 * wrapped in their own bindings. bind looks up the six children one at a time inside a labeled
 * block. The first missing id ends the block and is reported in a NullPointerException, so a
 * partial binding is never returned. The included layouts are found as plain views and wrapped
 * with CustomBackgroundBinding.bind and NavigationBarBinding.bind before the next lookup.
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

public final class ActivityFragmentBinding {

    @NonNull
    public final FrameLayout rootLayout;

    @NonNull
    public final FrameLayout content;

    @NonNull
    public final LinearLayout contentContainer;

    /**
     * Wraps the view found with id custom_background_view.
     */
    @NonNull
    public final CustomBackgroundBinding customBackgroundView;

    @NonNull
    public final LinearLayout navigationBar;

    /**
     * Wraps the view found with id navigation_bar_layout and exposes its children through
     * NavigationBarBinding.
     */
    @NonNull
    public final NavigationBarBinding navigationBarLayout;

    @NonNull
    public final FrameLayout navigationBarPadding;

    public ActivityFragmentBinding(@NonNull FrameLayout rootLayout, @NonNull FrameLayout content,
            @NonNull LinearLayout contentContainer,
            @NonNull CustomBackgroundBinding customBackgroundView,
            @NonNull LinearLayout navigationBar,
            @NonNull NavigationBarBinding navigationBarLayout,
            @NonNull FrameLayout navigationBarPadding) {
        this.rootLayout = rootLayout;
        this.content = content;
        this.contentContainer = contentContainer;
        this.customBackgroundView = customBackgroundView;
        this.navigationBar = navigationBar;
        this.navigationBarLayout = navigationBarLayout;
        this.navigationBarPadding = navigationBarPadding;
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
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return ActivityFragmentBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater never attaches. The view is added to root only when attachToRoot is true,
        // and root must then be non-null.
        View rootView = inflater.inflate(R.layout.activity_fragment, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.content_container;
            LinearLayout contentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentContainer == null) {
                break missingId;
            }

            id = R.id.custom_background_view;
            // Looked up as a plain View because the field stores a binding type, not a view type.
            View customBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (customBackgroundView == null) {
                break missingId;
            }
            // The nested bind runs only after the null check, so this method reports a missing
            // include with its own id.
            CustomBackgroundBinding binding_customBackgroundView = CustomBackgroundBinding.bind(customBackgroundView);

            id = R.id.navigation_bar;
            LinearLayout navigationBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (navigationBar == null) {
                break missingId;
            }

            id = R.id.navigation_bar_layout;
            View navigationBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (navigationBarLayout == null) {
                break missingId;
            }
            // Same pattern as the custom background: checked for null first, then wrapped.
            NavigationBarBinding binding_navigationBarLayout = NavigationBarBinding.bind(navigationBarLayout);

            id = R.id.navigation_bar_padding;
            FrameLayout navigationBarPadding = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (navigationBarPadding == null) {
                break missingId;
            }

            // The root is cast to FrameLayout, so a different root type throws ClassCastException.
            // The arguments follow the order of the fields.
            return new ActivityFragmentBinding((FrameLayout) rootView, content, contentContainer,
                    binding_customBackgroundView, navigationBar, binding_navigationBarLayout,
                    navigationBarPadding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
