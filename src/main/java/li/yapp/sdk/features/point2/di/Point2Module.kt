/*
 * Tells Hilt how to build the point-card repository in the app-wide component, from the API
 * service, the app's cache folder and the display density.
 */
package li.yapp.sdk.features.point2.di

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.model.api.YLService

/**
 * Hilt module for the point card: the repository keeps its signed-in card under the app's cache
 * folder and scales the card's images by the screen density.
 */
@Module
@InstallIn(SingletonComponent::class)
class Point2Module {

    /**
     * Unscoped, so each injection gets a new repository.
     */
    @Provides
    fun repository(@ApplicationContext context: Context, service: YLService): YLPointCardRepository =
        YLPointCardRepository(service, context.cacheDir, context.resources.displayMetrics.density)
}
