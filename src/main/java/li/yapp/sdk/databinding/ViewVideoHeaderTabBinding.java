/*
 * Holds the video header tab layout's views: a segment container, two content tab buttons, a
 * counts container, a label and an image. inflate creates the tree and passes it to bind. bind
 * looks each view up by id in field order and builds the holder only when all six are found.
 * Otherwise it throws, naming the first id that was not found. The root must be a LinearLayout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.view_video_header_tab.
 */
public final class ViewVideoHeaderTabBinding implements ViewBinding {
  /**
   * The same object that bind was given, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout videoTabSegment;

  @NonNull
  public final Button contentTabButton1;

  @NonNull
  public final Button contentTabButton2;

  @NonNull
  public final LinearLayout videoTabCounts;

  @NonNull
  public final TextView label;

  @NonNull
  public final ImageView btn;

  private ViewVideoHeaderTabBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout videoTabSegment, @NonNull Button contentTabButton1,
      @NonNull Button contentTabButton2, @NonNull LinearLayout videoTabCounts,
      @NonNull TextView label, @NonNull ImageView btn) {
    this.rootView = rootView;
    this.videoTabSegment = videoTabSegment;
    this.contentTabButton1 = contentTabButton1;
    this.contentTabButton2 = contentTabButton2;
    this.videoTabCounts = videoTabCounts;
    this.label = label;
    this.btn = btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoHeaderTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoHeaderTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; attachToParent true then
    // adds the view and requires a non-null parent.
    View root = inflater.inflate(R.layout.view_video_header_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoHeaderTabBinding bind(@NonNull View rootView) {
    int id;
    // The first missing view ends the search. For example, with the segment and first button
    // present but content_tab_button2 absent, id holds content_tab_button2 when the block exits.
    missingId: {
      id = R.id.video_tab_segment;
      // Searches the root's descendants at any depth, not the root itself.
      LinearLayout videoTabSegment = ViewBindings.findChildViewById(rootView, id);
      if (videoTabSegment == null) {
        break missingId;
      }

      id = R.id.content_tab_button1;
      Button contentTabButton1 = ViewBindings.findChildViewById(rootView, id);
      if (contentTabButton1 == null) {
        break missingId;
      }

      id = R.id.content_tab_button2;
      Button contentTabButton2 = ViewBindings.findChildViewById(rootView, id);
      if (contentTabButton2 == null) {
        break missingId;
      }

      id = R.id.video_tab_counts;
      LinearLayout videoTabCounts = ViewBindings.findChildViewById(rootView, id);
      if (videoTabCounts == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.btn;
      ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ViewVideoHeaderTabBinding((LinearLayout) rootView, videoTabSegment,
          contentTabButton1, contentTabButton2, videoTabCounts, label, btn);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
