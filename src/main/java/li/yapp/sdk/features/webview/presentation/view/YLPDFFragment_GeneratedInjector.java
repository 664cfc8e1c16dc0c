/*
 * Hilt entry point on the fragment component. Its one method takes a YLPDFFragment and sets its
 * @Inject fields, here only okHttpClient.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLPDFFragment} has the component inject {@link YLPDFFragment}.
 */
@OriginatingElement(topLevelClass = YLPDFFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLPDFFragment_GeneratedInjector {
  void injectYLPDFFragment(YLPDFFragment yLPDFFragment);
}
