/*
 * Gives typed access to the activity_barcode_reader layout: a LinearLayout root holding a
 * FrameLayout with id content. Both inflate overloads end in bind, which is also the entry point
 * when the view tree already exists.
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

public final class ActivityBarcodeReaderBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout content;

    public ActivityBarcodeReaderBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout content) {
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
    public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut that inflates with no parent and without attaching.
        return ActivityBarcodeReaderBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBarcodeReaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.activity_barcode_reader, root, false);
        // The view is added to root here rather than by the inflater, so the inflater returns the
        // new view itself for bind. With a null root, this addView throws NullPointerException.
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static ActivityBarcodeReaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.content;
            FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            return new ActivityBarcodeReaderBinding((LinearLayout) rootView, content);
        }
        // Reached only through a break from the block, after a lookup returned null.
        // getResourceName turns the saved id into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
