/*
 * Lets Hilt fill AtomFragment's injected members; @InstallIn ties it to FragmentComponent, so
 * those members come from the fragment-scoped component.
 */
package li.yapp.sdk.features.atom.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_AtomFragment} has the component inject {@link AtomFragment}.
 */
@OriginatingElement(topLevelClass = AtomFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AtomFragment_GeneratedInjector {
  /**
   * Hands the fragment to the component, which sets its injected members.
   */
  void injectAtomFragment(AtomFragment atomFragment);
}
