/*
 * Lets the dependency graph obtain YLValviLiaDetailUseCase either through this Provider or through
 * the static newInstance, which needs no provider at all.
 */
package li.yapp.sdk.features.valvilia.domain.usecase;

import javax.inject.Provider;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * A provider that builds a new YLValviLiaDetailUseCase on each get(), using whatever repository
 * the provider returns.
 */
public final class YLValviLiaDetailUseCase_Factory implements Provider<YLValviLiaDetailUseCase> {
    public final Provider<YLValviLiaRepository> repositoryProvider;

    public YLValviLiaDetailUseCase_Factory(
        Provider<YLValviLiaRepository> repository) {
        this.repositoryProvider = repository;
    }

    @Override
    public YLValviLiaDetailUseCase get() {
        // The repository is asked for on every call, so whether use cases share one depends on
        // that provider's scope.
        return newInstance(repositoryProvider.get());
    }

    public static YLValviLiaDetailUseCase_Factory create(
        Provider<YLValviLiaRepository> repository) {
        return new YLValviLiaDetailUseCase_Factory(repository);
    }

    /**
     * Static entry point for a caller that already holds a repository.
     */
    public static YLValviLiaDetailUseCase newInstance(YLValviLiaRepository repository) {
        return new YLValviLiaDetailUseCase(repository);
    }
}
