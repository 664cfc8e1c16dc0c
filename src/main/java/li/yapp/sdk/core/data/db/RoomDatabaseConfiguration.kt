/*
 * Declares to Room one database of five entity tables at schema version 1, with one abstract
 * accessor per DAO that RoomDatabaseConfiguration_Impl fills in. exportSchema is false, so no
 * schema file records the layout. Any change to an entity therefore needs a version rise with a
 * migration, or the stored identity check fails on open.
 */
package li.yapp.sdk.core.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistory
import li.yapp.sdk.features.freelayout.data.db.SearchBarHistoryDao
import li.yapp.sdk.features.news.data.db.NewsSearchHistory
import li.yapp.sdk.features.news.data.db.NewsSearchHistoryDao
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistory
import li.yapp.sdk.features.valvilia.data.db.ValviLiaSearchHistoryDao
import li.yapp.sdk.model.database.BarcodeReaderHistoryDao
import li.yapp.sdk.model.database.YLBarcodeReaderHistory
import li.yapp.sdk.model.database.YappliAnalyticsData
import li.yapp.sdk.model.database.YappliAnalyticsDataDao

/**
 * The app's one database ("room-db"): the analytics upload queue and the search and reader
 * histories.
 */
@Database(
    entities = [
        YappliAnalyticsData::class,
        YLBarcodeReaderHistory::class,
        NewsSearchHistory::class,
        SearchBarHistory::class,
        ValviLiaSearchHistory::class,
    ],
    version = 1,
    exportSchema = false,
)
abstract class RoomDatabaseConfiguration : RoomDatabase() {
    /**
     * Each accessor hands back one shared DAO for the life of the database object, and RoomModule
     * passes these DAOs on to injection.
     */
    abstract fun yappliAnalyticsDataDao(): YappliAnalyticsDataDao

    abstract fun barcodeReaderHistoryDao(): BarcodeReaderHistoryDao

    abstract fun newsSearchHistoryDao(): NewsSearchHistoryDao

    abstract fun searchBarHistoryDao(): SearchBarHistoryDao

    abstract fun valviLiaSearchHistoryDao(): ValviLiaSearchHistoryDao
}
