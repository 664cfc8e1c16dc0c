package li.yapp.sdk.core.presentation.di

import javax.inject.Qualifier

/**
 * Marks the fragment's lifecycle scope in the fragment component.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentLifecycleScope
