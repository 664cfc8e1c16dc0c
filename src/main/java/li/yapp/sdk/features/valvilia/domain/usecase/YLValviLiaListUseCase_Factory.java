/*
 * Lets the dependency graph obtain YLValviLiaListUseCase either through this Provider or through
 * the static newInstance, which needs no provider at all.
 */
package li.yapp.sdk.features.valvilia.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * A provider that builds a new YLValviLiaListUseCase on each get(), using whatever repository the
 * provider returns.
 */
public final class YLValviLiaListUseCase_Factory implements Provider<YLValviLiaListUseCase> {
    public final Provider<YLValviLiaRepository> repositoryProvider;

    public YLValviLiaListUseCase_Factory(
        Provider<YLValviLiaRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public YLValviLiaListUseCase get() {
        // The repository is asked for on every call, so whether use cases share one depends on
        // that provider's scope.
        return newInstance(repositoryProvider.get());
    }

    public static YLValviLiaListUseCase_Factory create(
        Provider<YLValviLiaRepository> repository) {
        return new YLValviLiaListUseCase_Factory(repository);
    }

    /**
     * Static entry point for a caller that already holds a repository.
     */
    public static YLValviLiaListUseCase newInstance(YLValviLiaRepository repository) {
        return new YLValviLiaListUseCase(repository);
    }
}
