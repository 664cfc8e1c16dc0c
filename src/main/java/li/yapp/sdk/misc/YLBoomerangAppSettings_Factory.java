/*
 * Builds YLBoomerangAppSettings from five repository providers. The constructor or create stores
 * the providers. Each get call takes one instance from every provider and passes them to
 * newInstance, which calls the YLBoomerangAppSettings constructor.
 */
package li.yapp.sdk.misc;

import javax.inject.Provider;

import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository;
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository;
import li.yapp.sdk.features.freelayout.data.SearchBarHistoryRepository;
import li.yapp.sdk.features.news.data.YLPrSearchHistoryRepository;

public final class YLBoomerangAppSettings_Factory implements Provider<YLBoomerangAppSettings> {
    /**
     * Each provider field is final and set only in the constructor. get reads all five on every
     * call.
     */
    public final Provider<YLBarcodeReaderHistoryRepository> barcodeReaderHistoryRepositoryProvider;
    public final Provider<YLValviLiaFreeWordSearchRepository> valviLiaFreeWordSearchRepositoryProvider;
    public final Provider<YLPrSearchHistoryRepository> prSearchHistoryRepositoryProvider;
    public final Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider;
    public final Provider<SearchBarHistoryRepository> searchBarHistoryRepositoryProvider;

    /**
     * Parameter order is valviLia, prSearch, barcode, searchBar, webForm. This differs from the
     * field declaration order, so callers must follow the parameter list.
     */
    public YLBoomerangAppSettings_Factory(Provider<YLValviLiaFreeWordSearchRepository> valviLiaProvider, Provider<YLPrSearchHistoryRepository> prSearchProvider, Provider<YLBarcodeReaderHistoryRepository> barcodeProvider, Provider<SearchBarHistoryRepository> searchBarProvider, Provider<WebFormAutoCompleteRepository> webFormProvider) {
        this.valviLiaFreeWordSearchRepositoryProvider = valviLiaProvider;
        this.prSearchHistoryRepositoryProvider = prSearchProvider;
        this.barcodeReaderHistoryRepositoryProvider = barcodeProvider;
        this.searchBarHistoryRepositoryProvider = searchBarProvider;
        this.webFormAutoCompleteRepositoryProvider = webFormProvider;
    }

    /**
     * Takes its arguments in the same order as the constructor and forwards them unchanged, so
     * swapping two providers of the same type here would not be caught by the compiler.
     */
    public static YLBoomerangAppSettings_Factory create(Provider<YLValviLiaFreeWordSearchRepository> valviLiaProvider, Provider<YLPrSearchHistoryRepository> prSearchProvider, Provider<YLBarcodeReaderHistoryRepository> barcodeProvider, Provider<SearchBarHistoryRepository> searchBarProvider, Provider<WebFormAutoCompleteRepository> webFormProvider) {
        return new YLBoomerangAppSettings_Factory(valviLiaProvider, prSearchProvider, barcodeProvider, searchBarProvider, webFormProvider);
    }

    /**
     * Builds settings straight from ready repository instances, without providers. Its argument
     * order matches the constructor and create, and it passes them to YLBoomerangAppSettings in
     * that same order.
     */
    public static YLBoomerangAppSettings newInstance(YLValviLiaFreeWordSearchRepository yLValviLiaFreeWordSearchRepository, YLPrSearchHistoryRepository yLPrSearchHistoryRepository, YLBarcodeReaderHistoryRepository yLBarcodeReaderHistoryRepository, SearchBarHistoryRepository searchBarHistoryRepository, WebFormAutoCompleteRepository webFormAutoCompleteRepository) {
        return new YLBoomerangAppSettings(yLValviLiaFreeWordSearchRepository, yLPrSearchHistoryRepository, yLBarcodeReaderHistoryRepository, searchBarHistoryRepository, webFormAutoCompleteRepository);
    }

    @Override
    public YLBoomerangAppSettings get() {
        // Each call makes a new YLBoomerangAppSettings and calls get once on every provider, in
        // the constructor's order. Whether repositories are shared between settings instances
        // depends on what each provider returns.
        return newInstance(this.valviLiaFreeWordSearchRepositoryProvider.get(), this.prSearchHistoryRepositoryProvider.get(), this.barcodeReaderHistoryRepositoryProvider.get(), this.searchBarHistoryRepositoryProvider.get(), this.webFormAutoCompleteRepositoryProvider.get());
    }
}
