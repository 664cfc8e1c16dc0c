/*
 * Sets the use case field straight on the given fragment; the private constructor leaves the
 * static method as the only way in.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;

/**
 * Assigns the book detail screen's injected members.
 */
public final class YLBookDetailFragment_MembersInjector {
  private YLBookDetailFragment_MembersInjector() {
  }

  public static void injectUseCase(YLBookDetailFragment instance, YLBookUseCase useCase) {
    instance.useCase = useCase;
  }
}
