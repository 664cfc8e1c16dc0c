/*
 * Installing this interface in FragmentComponent makes that component implement its one method, so
 * the component can be cast to this type to inject a Form2ListFragment.
 */
package li.yapp.sdk.features.form2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link Form2ListFragment}.
 */
@OriginatingElement(topLevelClass = Form2ListFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Form2ListFragment_GeneratedInjector {
  void injectForm2ListFragment(Form2ListFragment form2ListFragment);
}
