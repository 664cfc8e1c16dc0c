/*
 * Abstract binding for the PR search screen. It exposes the search bar parts, the cancel button,
 * the result count and list, and the progress area, and it holds a YLPrSearchViewModel. A subclass
 * supplies setViewModel. The static inflate and bind overloads all pass
 * R.layout.activity_pr_search to ViewDataBinding, which returns the matching concrete subclass.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.news.presentation.viewmodel.YLPrSearchViewModel;

/**
 * Binding of R.layout.activity_pr_search; ActivityPrSearchBindingImpl builds it.
 */
public abstract class ActivityPrSearchBinding extends ViewDataBinding {
  /**
   * Like the other view fields, this is fixed in the constructor and cannot be reassigned.
   */
  @NonNull
  public final TextView cancelButton;

  /**
   * A Lottie view, so it plays an animation rather than showing a platform progress bar.
   */
  @NonNull
  public final LottieAnimationView progress;

  /**
   * The container around the progress animation. Showing or hiding it controls the whole area.
   */
  @NonNull
  public final ConstraintLayout progressBarContainer;

  @NonNull
  public final TextView resultCountText;

  /**
   * The RecyclerView for results. Its adapter and layout manager are not set by this binding.
   */
  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final ImageView searchBarIcon;

  /**
   * The editable field for the search text.
   */
  @NonNull
  public final EditText searchBarText;

  @Bindable
  protected YLPrSearchViewModel mViewModel;

  protected ActivityPrSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, LottieAnimationView progress, ConstraintLayout progressBarContainer,
      TextView resultCountText, RecyclerView resultList, ConstraintLayout searchBar,
      ConstraintLayout searchBarContainer, ImageView searchBarIcon, EditText searchBarText) {
    // The base class receives the root and the count of observed objects before the view fields
    // are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.progress = progress;
    this.progressBarContainer = progressBarContainer;
    this.resultCountText = resultCountText;
    this.resultList = resultList;
    this.searchBar = searchBar;
    this.searchBarContainer = searchBarContainer;
    this.searchBarIcon = searchBarIcon;
    this.searchBarText = searchBarText;
  }

  /**
   * Takes the view model that the layout's expressions read. Null is allowed.
   */
  public abstract void setViewModel(@Nullable YLPrSearchViewModel viewModel);

  @Nullable
  public YLPrSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityPrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default-component overload, which most callers use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false gives layout parameters from the parent without
    // adding the view to it.
    return ViewDataBinding.<ActivityPrSearchBinding>inflateInternal(inflater, R.layout.activity_pr_search, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivityPrSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, which suits a screen whose root goes straight into setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root means the inflated view gets no layout parameters from a parent.
    return ViewDataBinding.<ActivityPrSearchBinding>inflateInternal(inflater, R.layout.activity_pr_search, null,
        false, component);
  }

  /**
   * Binds to a view hierarchy already inflated from R.layout.activity_pr_search.
   */
  public static ActivityPrSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides the concrete class that comes back, which is why the cast to this type
    // holds.
    return (ActivityPrSearchBinding) bind(component, view, R.layout.activity_pr_search);
  }
}
