/*
 * Binding type for R.layout.fragment_music_child, holding sixteen final view references and one
 * bindable view model. The views include a list, two sets of controls whose field names start with
 * playerBar and player, album and artist labels, and two time labels. The views are fixed at
 * construction, while the view model can be replaced through the abstract setter that the
 * implementation overrides. Callers obtain an instance through inflate, which creates the views
 * and binding together, or bind, which wraps an existing root of that layout.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import li.yapp.sdk.R;
import li.yapp.sdk.features.music.presentation.viewmodel.YLMusicChildViewModel;

/**
 * Binding of R.layout.fragment_music_child; FragmentMusicChildBindingImpl builds it.
 */
public abstract class FragmentMusicChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView musicList;

  @NonNull
  public final ImageView playerBarButtonImage;

  @NonNull
  public final LinearLayout playerBarContainer;

  @NonNull
  public final ImageView playerBarPlayButton;

  @NonNull
  public final ImageView playerBarPrevButton;

  /**
   * Typed as a ProgressBar, so only the progress API applies to it.
   */
  @NonNull
  public final ProgressBar playerBarSeekBar;

  @NonNull
  public final ImageView playerBarSkipButton;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final ImageView playerPlayButton;

  @NonNull
  public final ImageView playerPrevButton;

  @NonNull
  public final ImageView playerSkipButton;

  @NonNull
  public final ImageView playerAlbumImage;

  @NonNull
  public final TextView playerAlbumName;

  @NonNull
  public final TextView playerArtistName;

  @NonNull
  public final TextView playerCurrentTime;

  @NonNull
  public final TextView playerRestTime;

  /**
   * Stored here so getViewModel works for every implementation. Only the implementation's setter
   * marks it dirty and requests a rebind.
   */
  @Bindable
  protected YLMusicChildViewModel mViewModel;

  /**
   * The view arguments arrive already cast from the implementation's bindings array, in this
   * parameter order rather than slot order.
   */
  protected FragmentMusicChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView musicList, ImageView playerBarButtonImage, LinearLayout playerBarContainer,
      ImageView playerBarPlayButton, ImageView playerBarPrevButton, ProgressBar playerBarSeekBar,
      ImageView playerBarSkipButton, LinearLayout playerContainer, ImageView playerPlayButton,
      ImageView playerPrevButton, ImageView playerSkipButton, ImageView playerAlbumImage,
      TextView playerAlbumName, TextView playerArtistName, TextView playerCurrentTime,
      TextView playerRestTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.musicList = musicList;
    this.playerBarButtonImage = playerBarButtonImage;
    this.playerBarContainer = playerBarContainer;
    this.playerBarPlayButton = playerBarPlayButton;
    this.playerBarPrevButton = playerBarPrevButton;
    this.playerBarSeekBar = playerBarSeekBar;
    this.playerBarSkipButton = playerBarSkipButton;
    this.playerContainer = playerContainer;
    this.playerPlayButton = playerPlayButton;
    this.playerPrevButton = playerPrevButton;
    this.playerSkipButton = playerSkipButton;
    this.playerAlbumImage = playerAlbumImage;
    this.playerAlbumName = playerAlbumName;
    this.playerArtistName = playerArtistName;
    this.playerCurrentTime = playerCurrentTime;
    this.playerRestTime = playerRestTime;
  }

  /**
   * Left abstract so the implementation can set its own dirty bit and notify the change after
   * storing the value.
   */
  public abstract void setViewModel(@Nullable YLMusicChildViewModel viewModel);

  @Nullable
  public YLMusicChildViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentMusicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies layout params without becoming the parent.
    return ViewDataBinding.<FragmentMusicChildBinding>inflateInternal(inflater, R.layout.fragment_music_child, root,
        attachToRoot, component);
  }

  @NonNull
  public static FragmentMusicChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMusicChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no container layout params are applied to the root.
    return ViewDataBinding.<FragmentMusicChildBinding>inflateInternal(inflater, R.layout.fragment_music_child, null,
        false, component);
  }

  public static FragmentMusicChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMusicChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of R.layout.fragment_music_child. The cast assumes the binding
    // produced for that layout id is a FragmentMusicChildBinding.
    return (FragmentMusicChildBinding) bind(component, view, R.layout.fragment_music_child);
  }
}
