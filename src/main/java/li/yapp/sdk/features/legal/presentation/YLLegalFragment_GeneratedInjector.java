/*
 * Hilt entry point installed in FragmentComponent and tied to YLLegalFragment. Through it, the
 * fragment's Hilt base class asks each fragment component to fill that fragment's injected
 * members.
 */
package li.yapp.sdk.features.legal.presentation;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_YLLegalFragment} has the component inject {@link YLLegalFragment}.
 */
@OriginatingElement(topLevelClass = YLLegalFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface YLLegalFragment_GeneratedInjector {
  void injectYLLegalFragment(YLLegalFragment yLLegalFragment);
}
