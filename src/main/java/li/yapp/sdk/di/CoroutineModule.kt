/*
 * Binds the standard coroutine dispatchers under qualifier annotations, so injection sites can
 * choose Default, IO or Main. It also provides one application-wide scope.
 */
package li.yapp.sdk.di

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope

/**
 * Hilt module for providing coroutine dependencies
 */
@Module
@InstallIn(SingletonComponent::class)
class CoroutineModule {

    @DefaultDispatcher
    @Provides
    fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

    @IoDispatcher
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @MainDispatcher
    @Provides
    fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main

    /**
     * MainScope combines a SupervisorJob with Dispatchers.Main, so one child's failure does not
     * cancel its siblings. As a singleton, the scope lasts for the whole process, and nothing here
     * cancels it.
     */
    @ApplicationCoroutineScope
    @Provides
    @Singleton
    fun provideApplicationCoroutineScope(): CoroutineScope = MainScope()
}
