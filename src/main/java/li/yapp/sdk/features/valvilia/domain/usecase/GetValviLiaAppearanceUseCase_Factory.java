/*
 * Lets the dependency graph obtain GetValviLiaAppearanceUseCase either through this Provider or
 * through the static newInstance, which needs no provider at all.
 */
package li.yapp.sdk.features.valvilia.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * A provider that builds a new GetValviLiaAppearanceUseCase on each get(), using whatever
 * repository the provider returns.
 */
public final class GetValviLiaAppearanceUseCase_Factory implements Provider<GetValviLiaAppearanceUseCase> {
    public final Provider<YLValviLiaRepository> repositoryProvider;

    public GetValviLiaAppearanceUseCase_Factory(
        Provider<YLValviLiaRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public GetValviLiaAppearanceUseCase get() {
        // The repository is asked for on every call, so whether use cases share one depends on
        // that provider's scope.
        return newInstance(repositoryProvider.get());
    }

    public static GetValviLiaAppearanceUseCase_Factory create(
        Provider<YLValviLiaRepository> repository) {
        return new GetValviLiaAppearanceUseCase_Factory(repository);
    }

    /**
     * Static entry point for a caller that already holds a repository.
     */
    public static GetValviLiaAppearanceUseCase newInstance(YLValviLiaRepository repository) {
        return new GetValviLiaAppearanceUseCase(repository);
    }
}
