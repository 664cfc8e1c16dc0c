/*
 * Declares the one method the fragment component implements to inject a YLShopMapFragment. Since
 * it is installed in FragmentComponent, the injected fields can receive fragment-scoped bindings
 * as well as activity and application ones.
 */
package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLShopMapFragment} has the component inject {@link YLShopMapFragment}.
 */
@OriginatingElement(topLevelClass = YLShopMapFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLShopMapFragment_GeneratedInjector {
  void injectYLShopMapFragment(YLShopMapFragment yLShopMapFragment);
}
