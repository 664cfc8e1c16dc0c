/*
 * Installing this interface in FragmentComponent makes that component implement it. This is what
 * lets Hilt_Form2Fragment cast its component to this type in inject() and call the method once to
 * fill the fields of Form2Fragment.
 */
package li.yapp.sdk.features.form2.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which {@link Hilt_Form2Fragment} has the component inject {@link Form2Fragment}.
 */
@OriginatingElement(topLevelClass = Form2Fragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface Form2Fragment_GeneratedInjector {
  void injectForm2Fragment(Form2Fragment form2Fragment);
}
