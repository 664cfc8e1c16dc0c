/*
 * Injects YLValviLiaImagePagerDialog once per instance. inject() casts the component from
 * FullScreenDialog's generatedComponent() to the dialog's injector interface and passes itself;
 * the inherited injected flag then stops every later call.
 */
package li.yapp.sdk.features.valvilia.presentation.view.dialog;

import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog;

/**
 * Generated injection entry point for subtypes of {@link YLValviLiaImagePagerDialog}. The component
 * manager and context wrapper come from the full-screen dialog's base; only the injector differs.
 */
public abstract class Hilt_YLValviLiaImagePagerDialog extends FullScreenDialog {
  @Override
  public void inject() {
    if (!injected) {
      // Set before injecting, so a reentrant call does not inject again.
      injected = true;
      ((YLValviLiaImagePagerDialog_GeneratedInjector) generatedComponent()).injectYLValviLiaImagePagerDialog((YLValviLiaImagePagerDialog) this);
    }
  }
}
