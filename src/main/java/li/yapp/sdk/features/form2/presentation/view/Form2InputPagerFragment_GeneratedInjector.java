/*
 * Installing this interface in FragmentComponent makes that component implement its single method,
 * so the component can be cast to this type to inject a Form2InputPagerFragment instance.
 */
package li.yapp.sdk.features.form2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the fragment component injects {@link Form2InputPagerFragment}.
 */
@OriginatingElement(topLevelClass = Form2InputPagerFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Form2InputPagerFragment_GeneratedInjector {
  void injectForm2InputPagerFragment(Form2InputPagerFragment form2InputPagerFragment);
}
