/*
 * Fills TabWebViewFragment's gson and applicationDesignSettingsUseCase fields. injectMembers takes
 * one value from each provider per call and passes it to a static setter that assigns the field.
 * The setters can also be called on their own, and create only wraps the constructor.
 */
package li.yapp.sdk.features.webview.presentation.view;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import com.google.gson.Gson;
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

import javax.inject.Provider;

/**
 * Sets the injected fields of {@link TabWebViewFragment}, each from one get() of its provider.
 */
public final class TabWebViewFragment_MembersInjector implements MembersInjector<TabWebViewFragment> {
  public final Provider<Gson> gsonProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public TabWebViewFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  public static MembersInjector<TabWebViewFragment> create(Provider<Gson> gsonProvider, Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    return new TabWebViewFragment_MembersInjector(gsonProvider, applicationDesignSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(TabWebViewFragment instance) {
    // Gson is set before the design settings use case. The providers are asked again on every
    // injection, so sharing between fragments follows their scope.
    injectGson(instance, gsonProvider.get());
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
  }

  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment.gson")
  public static void injectGson(TabWebViewFragment instance, Gson gson) {
    // The field is assigned directly, so it has to stay reachable from this package and cannot be
    // private.
    instance.gson = gson;
  }

  @InjectedFieldSignature("li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment.applicationDesignSettingsUseCase")
  public static void injectApplicationDesignSettingsUseCase(TabWebViewFragment instance, GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
