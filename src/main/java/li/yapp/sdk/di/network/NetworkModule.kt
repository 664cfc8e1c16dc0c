package li.yapp.sdk.di.network

import android.app.Application
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.api.YLRetrofitModule

/**
 * Provides the content server's API.
 */
@Module
@InstallIn(SingletonComponent::class)
class NetworkModule {
    /**
     * The same service YLRetrofitModule hands to code outside the graph.
     */
    @Provides
    @Singleton
    fun service(application: Application): YLService = YLRetrofitModule.provideYLService(application)
}
