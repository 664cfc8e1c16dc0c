/*
 * Dagger qualifier kept in class files but hidden from runtime reflection.
 */
package li.yapp.sdk.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DefaultDispatcher
