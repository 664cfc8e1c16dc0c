/*
 * Inflates R.layout.fragment_mypage_two_view and holds direct references to its root FrameLayout,
 * its background view and image, and two container-and-view pairs. Both inflate overloads end in
 * bind, which looks up each view by id. bind throws a NullPointerException naming the first
 * missing id, so a constructed binding never has a null field.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import li.yapp.sdk.R;

/**
 * Holds the views of R.layout.fragment_mypage_two_view.
 */
public final class FragmentMypageTwoViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View mypageBackground;

  @NonNull
  public final ImageView mypageBackgroundImage;

  @NonNull
  public final FrameLayout viewContainer1;

  @NonNull
  public final FrameLayout view1;

  @NonNull
  public final FrameLayout viewContainer2;

  @NonNull
  public final FrameLayout view2;

  private FragmentMypageTwoViewBinding(@NonNull FrameLayout rootView,
      @NonNull View mypageBackground, @NonNull ImageView mypageBackgroundImage,
      @NonNull FrameLayout viewContainer1, @NonNull FrameLayout view1,
      @NonNull FrameLayout viewContainer2, @NonNull FrameLayout view2) {
    this.rootView = rootView;
    this.mypageBackground = mypageBackground;
    this.mypageBackgroundImage = mypageBackgroundImage;
    this.viewContainer1 = viewContainer1;
    this.view1 = view1;
    this.viewContainer2 = viewContainer2;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMypageTwoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMypageTwoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand afterwards, so bind always
    // receives the layout's own root; attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_mypage_two_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMypageTwoViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this block leaves id naming
    // the first view not found; views after it are not searched.
    missingId: {
      id = R.id.mypage_background;
      View mypageBackground = ViewBindings.findChildViewById(rootView, id);
      if (mypageBackground == null) {
        break missingId;
      }

      id = R.id.mypage_background_image;
      ImageView mypageBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (mypageBackgroundImage == null) {
        break missingId;
      }

      id = R.id.view_container1;
      FrameLayout viewContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer1 == null) {
        break missingId;
      }

      id = R.id.view1;
      FrameLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_container2;
      FrameLayout viewContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (viewContainer2 == null) {
        break missingId;
      }

      id = R.id.view2;
      FrameLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of any other type throws ClassCastException
      // here.
      return new FragmentMypageTwoViewBinding((FrameLayout) rootView, mypageBackground,
          mypageBackgroundImage, viewContainer1, view1, viewContainer2, view2);
    }
    // getResourceName turns the missing numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
