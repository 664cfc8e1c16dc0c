/*
 * Lets injection in the singleton component supply each DAO by calling the matching accessor on
 * the database the component provides. The methods carry no scope annotation, so every injection
 * calls the accessor again. Each call still receives the one DAO the database caches. One factory
 * class per method carries these calls into the injection graph.
 */
package li.yapp.sdk.core.data.db.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import li.yapp.sdk.core.data.db.RoomDatabaseConfiguration
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

/**
 * Hands out the DAOs of the app's database.
 */
@Module
@InstallIn(SingletonComponent::class)
class RoomModule {
    /**
     * RoomModule holds no state, so calling these methods on any instance gives the same result.
     */
    @Provides
    fun provideYappliAnalyticsDataDao(database: RoomDatabaseConfiguration): YappliAnalyticsDataDao =
        database.yappliAnalyticsDataDao()

    @Provides
    fun provideBarcodeReaderHistoryDao(database: RoomDatabaseConfiguration): BarcodeReaderHistoryDao =
        database.barcodeReaderHistoryDao()

    @Provides
    fun provideNewsSearchHistoryDao(database: RoomDatabaseConfiguration): NewsSearchHistoryDao =
        database.newsSearchHistoryDao()

    @Provides
    fun provideSearchBarHistoryDao(database: RoomDatabaseConfiguration): SearchBarHistoryDao =
        database.searchBarHistoryDao()

    @Provides
    fun provideValviLiaSearchHistoryDao(database: RoomDatabaseConfiguration): ValviLiaSearchHistoryDao =
        database.valviLiaSearchHistoryDao()
}
