/*
 * Wraps the views of the activity_main layout in final fields so callers reach them without
 * repeated id lookups. Both inflate overloads end in bind, which looks up each required child
 * under the root in a fixed order and builds the binding only when every one is found; otherwise
 * it throws, naming the first missing id. The root view is stored twice, as rootView and as main.
 * The navigation bar subtree is wrapped in its own NavigationBarBinding, whose lookups run inside
 * this bind.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import li.yapp.sdk.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView content;

  /**
   * Same object as rootView: bind casts the root itself rather than looking up a child.
   */
  @NonNull
  public final ConstraintLayout main;

  /**
   * Nested binding for the navigation bar subtree; its views are reached through this object
   * rather than as fields here.
   */
  @NonNull
  public final NavigationBarBinding mainNavigationBarLayout;

  @NonNull
  public final FrameLayout musicPlayerContainer;

  @NonNull
  public final FrameLayout navigationBarContainer;

  @NonNull
  public final FrameLayout navigationBarContentContainer;

  @NonNull
  public final ConstraintLayout navigationBarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ComposeView tabbar;

  @NonNull
  public final FrameLayout tangerineIconLayout;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView content,
      @NonNull ConstraintLayout main, @NonNull NavigationBarBinding mainNavigationBarLayout,
      @NonNull FrameLayout musicPlayerContainer, @NonNull FrameLayout navigationBarContainer,
      @NonNull FrameLayout navigationBarContentContainer,
      @NonNull ConstraintLayout navigationBarLayout, @NonNull ProgressBar progressBar,
      @NonNull ComposeView tabbar, @NonNull FrameLayout tangerineIconLayout) {
    this.rootView = rootView;
    this.content = content;
    this.main = main;
    this.mainNavigationBarLayout = mainNavigationBarLayout;
    this.musicPlayerContainer = musicPlayerContainer;
    this.navigationBarContainer = navigationBarContainer;
    this.navigationBarContentContainer = navigationBarContentContainer;
    this.navigationBarLayout = navigationBarLayout;
    this.progressBar = progressBar;
    this.tabbar = tabbar;
    this.tangerineIconLayout = tangerineIconLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater cannot build layout params for the root, so the root's layout_
    // attributes from the XML are not applied until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the parent is passed only so the inflater can build matching
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A null parent with attachToParent true fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Labeled block: each break skips the constructor call and falls through to the error path,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.content;
      FragmentContainerView content = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException before any
      // later lookup runs.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_navigation_bar_layout;
      View mainNavigationBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainNavigationBarLayout == null) {
        break missingId;
      }
      // Binding the nested layout can throw on its own if one of its required children is missing.
      NavigationBarBinding binding_mainNavigationBarLayout = NavigationBarBinding.bind(mainNavigationBarLayout);

      id = R.id.music_player_container;
      FrameLayout musicPlayerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (musicPlayerContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_container;
      FrameLayout navigationBarContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_content_container;
      FrameLayout navigationBarContentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationBarContentContainer == null) {
        break missingId;
      }

      id = R.id.navigation_bar_layout;
      ConstraintLayout navigationBarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (navigationBarLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabbar;
      ComposeView tabbar = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (tabbar == null) {
        break missingId;
      }

      id = R.id.tangerine_icon_layout;
      FrameLayout tangerineIconLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tangerineIconLayout == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, content, main,
          binding_mainNavigationBarLayout, musicPlayerContainer, navigationBarContainer,
          navigationBarContentContainer, navigationBarLayout, progressBar, tabbar,
          tangerineIconLayout);
    }
    // Turns the numeric id into its full resource name, so a missing tabbar, for example, reports
    // the tabbar id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
