/*
 * Inflates R.layout.fragment_photo_asset and holds its ConstraintLayout root and eleven child
 * views. These are a JazzyViewPager, a modal view, a toolbar with action and info buttons, and an
 * info panel with a background, inner layout, table, title and summary. inflate always finishes in
 * bind, which finds each view by id in a fixed order. bind throws a NullPointerException naming
 * the first id it cannot find, so a constructed binding never has a null field.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jfeinstein.jazzyviewpager.JazzyViewPager;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.fragment_photo_asset.
 */
public final class FragmentPhotoAssetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JazzyViewPager viewPager;

  @NonNull
  public final View modalView;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView toolbarActionButton;

  @NonNull
  public final ImageView toolbarInfoButton;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final View infoBackground;

  @NonNull
  public final LinearLayout infoInner;

  @NonNull
  public final TableLayout infoTable;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView infoSummary;

  private FragmentPhotoAssetBinding(@NonNull ConstraintLayout rootView,
      @NonNull JazzyViewPager viewPager, @NonNull View modalView, @NonNull LinearLayout toolbar,
      @NonNull ImageView toolbarActionButton, @NonNull ImageView toolbarInfoButton,
      @NonNull LinearLayout info, @NonNull View infoBackground, @NonNull LinearLayout infoInner,
      @NonNull TableLayout infoTable, @NonNull TextView infoTitle, @NonNull TextView infoSummary) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.modalView = modalView;
    this.toolbar = toolbar;
    this.toolbarActionButton = toolbarActionButton;
    this.toolbarInfoButton = toolbarInfoButton;
    this.info = info;
    this.infoBackground = infoBackground;
    this.infoInner = infoInner;
    this.infoTable = infoTable;
    this.infoTitle = infoTitle;
    this.infoSummary = infoSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPhotoAssetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhotoAssetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so that inflate returns the layout root rather than the parent;
    // the root is then added by hand when attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_photo_asset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhotoAssetBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that failed, and
    // the remaining lookups are skipped.
    missingId: {
      id = R.id.view_pager;
      // The generic result is typed by the assignment, so a view of another class under this id
      // throws ClassCastException rather than breaking out.
      JazzyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.modal_view;
      View modalView = ViewBindings.findChildViewById(rootView, id);
      if (modalView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_action_button;
      ImageView toolbarActionButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionButton == null) {
        break missingId;
      }

      id = R.id.toolbar_info_button;
      ImageView toolbarInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInfoButton == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_background;
      View infoBackground = ViewBindings.findChildViewById(rootView, id);
      if (infoBackground == null) {
        break missingId;
      }

      id = R.id.info_inner;
      LinearLayout infoInner = ViewBindings.findChildViewById(rootView, id);
      if (infoInner == null) {
        break missingId;
      }

      id = R.id.info_table;
      TableLayout infoTable = ViewBindings.findChildViewById(rootView, id);
      if (infoTable == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.info_summary;
      TextView infoSummary = ViewBindings.findChildViewById(rootView, id);
      if (infoSummary == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding any other root type fails here even when
      // every child was found.
      return new FragmentPhotoAssetBinding((ConstraintLayout) rootView, viewPager, modalView,
          toolbar, toolbarActionButton, toolbarInfoButton, info, infoBackground, infoInner,
          infoTable, infoTitle, infoSummary);
    }
    // Reached only through a break, with id holding the missing view's id; the message ends with
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
