/*
 * Looks up the stamp card layout's header, title, summary, grid and footer views once and keeps
 * them as fields. inflate creates the view tree and passes it to bind. bind checks each required
 * child by id inside a labelled block, then either builds the holder or throws, naming the first
 * id it could not find. The constructor is private, so a holder only exists once all nine views
 * have been found. getRoot returns the LinearLayout at the top of the layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.fragment_stampcard.
 */
public final class FragmentStampcardBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to LinearLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  /**
   * The holder only keeps this reference; it sets no adapter.
   */
  @NonNull
  public final GridView gridView;

  @NonNull
  public final LinearLayout footerContainer;

  @NonNull
  public final ImageView footerImage;

  @NonNull
  public final TextView footerText;

  private FragmentStampcardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout headerContainer, @NonNull LinearLayout titleContainer,
      @NonNull ImageView titleImage, @NonNull TextView titleText, @NonNull TextView summaryText,
      @NonNull GridView gridView, @NonNull LinearLayout footerContainer,
      @NonNull ImageView footerImage, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.headerContainer = headerContainer;
    this.titleContainer = titleContainer;
    this.titleImage = titleImage;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.gridView = gridView;
    this.footerContainer = footerContainer;
    this.footerImage = footerImage;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is the layout's own top view and not
    // parent; parent still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_stampcard, parent, false);
    if (attachToParent) {
      // The view is added by hand after inflation, so with attachToParent true, parent must not be
      // null or addView fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampcardBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // Each missing view breaks out of this block; the return inside it runs only when every lookup
    // succeeds.
    missingId: {
      id = R.id.header_container;
      // findChildViewById searches the subtree under rootView; the result is cast to the
      // variable's type, so a view of another class fails with ClassCastException here.
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.title_container;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.summary_text;
      TextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.grid_view;
      GridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.footer_container;
      LinearLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.footer_image;
      ImageView footerImage = ViewBindings.findChildViewById(rootView, id);
      if (footerImage == null) {
        break missingId;
      }

      id = R.id.footer_text;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // All nine views were found; the root cast assumes R.layout.fragment_stampcard starts with a
      // LinearLayout.
      return new FragmentStampcardBinding((LinearLayout) rootView, headerContainer, titleContainer,
          titleImage, titleText, summaryText, gridView, footerContainer, footerImage, footerText);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception instead of a holder with null fields, which the @NonNull
    // fields rule out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
