/*
 * Installed in the fragment component, so that component implements the single method.
 * Hilt_YLValviLiaImagePagerDialog.inject() casts its component to this interface and passes the
 * dialog, whose injected members are then filled.
 */
package li.yapp.sdk.features.valvilia.presentation.view.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link YLValviLiaImagePagerDialog}.
 */
@OriginatingElement(topLevelClass = YLValviLiaImagePagerDialog.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLValviLiaImagePagerDialog_GeneratedInjector {
  void injectYLValviLiaImagePagerDialog(YLValviLiaImagePagerDialog yLValviLiaImagePagerDialog);
}
