/*
 * Because it is installed in FragmentComponent, that component implements this interface.
 * Hilt_Form2InputPageFragment casts its component to this type and calls the method a single time
 * per fragment, guarded by its injected flag.
 */
package li.yapp.sdk.features.form2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_Form2InputPageFragment} has the component inject {@link Form2InputPageFragment}.
 */
@OriginatingElement(topLevelClass = Form2InputPageFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Form2InputPageFragment_GeneratedInjector {
  void injectForm2InputPageFragment(Form2InputPageFragment form2InputPageFragment);
}
