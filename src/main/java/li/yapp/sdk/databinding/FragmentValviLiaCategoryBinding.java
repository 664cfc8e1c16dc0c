/*
 * Holds the single ViewPager of R.layout.fragment_ec_connect_category together with its
 * FrameLayout root. The holder is created either by inflating the layout or by wrapping a view
 * that is already inflated. bind requires the pager by id and throws, naming it, if it is absent.
 * The class name and the layout name differ, so the layout must be found by its own name.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.fragment_ec_connect_category.
 */
public final class FragmentValviLiaCategoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The category pager is the only child view the holder looks up.
   */
  @NonNull
  public final ViewPager categoryPager;

  private FragmentValviLiaCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull ViewPager categoryPager) {
    this.rootView = rootView;
    this.categoryPager = categoryPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentValviLiaCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentValviLiaCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the layout's own top view and parent only supplies
    // layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ec_connect_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentValviLiaCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.category_pager;
      ViewPager categoryPager = ViewBindings.findChildViewById(rootView, id);
      if (categoryPager == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a FrameLayout.
      return new FragmentValviLiaCategoryBinding((FrameLayout) rootView, categoryPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only one lookup exists, so the message always names the category pager's id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
