/*
 * Gives YappliReviewDialogFragment the assisted factory it uses to build its view model.
 * injectMembers() reads the provider once per injection and stores the result in the fragment's
 * assistedFactory field.
 */
package li.yapp.sdk.core.presentation.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

public final class YappliReviewDialogFragment_MembersInjector implements MembersInjector<YappliReviewDialogFragment> {
  public final Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> assistedFactoryProvider;

  public YappliReviewDialogFragment_MembersInjector(
      Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> assistedFactoryProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
  }

  public static MembersInjector<YappliReviewDialogFragment> create(
      Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> assistedFactoryProvider) {
    return new YappliReviewDialogFragment_MembersInjector(assistedFactoryProvider);
  }

  @Override
  public void injectMembers(YappliReviewDialogFragment instance) {
    // The factory is taken from the provider at injection time, not when this injector is created.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
  }

  public static void injectAssistedFactory(YappliReviewDialogFragment instance,
      YappliReviewDialogViewModel.ViewModelAssistedFactory assistedFactory) {
    // Plain field write; a null factory from the provider is stored unchanged.
    instance.assistedFactory = assistedFactory;
  }
}
