/*
 * Holds the views of the book fragment layout: a ConstraintLayout Group, a YLHorizontalScrollView,
 * a ListView and an empty-state TextView under a ConstraintLayout root. inflate builds the layout
 * and passes its root to bind. bind resolves the four views in a fixed order and throws at the
 * first one that is missing. The fields are final, so the holder always refers to the views found
 * at bind time.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollView;

/**
 * Holds the views of R.layout.fragment_book.
 */
public final class FragmentBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final YLHorizontalScrollView scrollView;

  @NonNull
  public final ListView list;

  /**
   * Shown when there is nothing to list, going by the layout id.
   */
  @NonNull
  public final TextView emptyText;

  private FragmentBookBinding(@NonNull ConstraintLayout rootView, @NonNull Group group,
      @NonNull YLHorizontalScrollView scrollView, @NonNull ListView list,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.group = group;
    this.scrollView = scrollView;
    this.list = list;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the root below makes the attach explicit, while parent still
    // supplies layout parameters; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order group, scroll_view, list, empty_text; if two views are missing, the
    // exception names the earlier one.
    missingId: {
      id = R.id.group;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      YLHorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // For example, if list is missing, id still holds R.id.list when the block is left, so the
      // message names it.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentBookBinding((ConstraintLayout) rootView, group, scrollView, list,
          emptyText);
    }
    // Reached only by a break, with id set to the first view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
