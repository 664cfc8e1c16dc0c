/*
 * Hilt entry point installed in the fragment component, so the component implementing it can fill
 * YLFavoriteFragment's injected members from fragment, activity and application bindings.
 */
package li.yapp.sdk.features.favorite.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLFavoriteFragment} has the component inject {@link YLFavoriteFragment}.
 */
@OriginatingElement(topLevelClass = YLFavoriteFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLFavoriteFragment_GeneratedInjector {
  void injectYLFavoriteFragment(YLFavoriteFragment yLShopFragment);
}
