package li.yapp.sdk.core.presentation.di

import javax.inject.Qualifier

/**
 * Marks the fragment itself as lifecycle owner in the fragment component.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentLifecycleOwner
