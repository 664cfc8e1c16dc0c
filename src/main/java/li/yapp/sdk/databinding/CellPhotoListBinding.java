/*
 * Wraps an inflated cell_photo_list row, whose root is a LinearLayout, and exposes its icon
 * ImageView and text TextView as fields. Both inflate overloads end in bind. bind looks up each
 * child by ID in a fixed order and fails naming the first one it cannot find. The binding holds no
 * state beyond the three view references.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.cell_photo_list.
 */
public final class CellPhotoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private CellPhotoListBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToRoot false and added to the parent afterwards, so the view
    // passed to bind is always the row's own LinearLayout and not the parent; a true flag
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPhotoListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets either lookup jump to the single error path below. At that point id
    // holds the ID being searched when the break happened, e.g. R.id.text if the icon was found
    // but the text was not.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast requires the root of this layout to be a LinearLayout; any other root view fails
      // here with ClassCastException.
      return new CellPhotoListBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
