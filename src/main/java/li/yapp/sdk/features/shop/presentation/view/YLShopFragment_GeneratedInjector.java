/*
 * Declares the one method the fragment component implements to inject a YLShopFragment. Since it
 * is installed in FragmentComponent, the injected fields can receive fragment-scoped bindings as
 * well as activity and application ones.
 */
package li.yapp.sdk.features.shop.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLShopFragment} has the component inject {@link YLShopFragment}.
 */
@OriginatingElement(topLevelClass = YLShopFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLShopFragment_GeneratedInjector {
  void injectYLShopFragment(YLShopFragment yLShopFragment);
}
