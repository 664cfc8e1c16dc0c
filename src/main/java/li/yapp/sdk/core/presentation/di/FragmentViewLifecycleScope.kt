package li.yapp.sdk.core.presentation.di

import javax.inject.Qualifier

/**
 * Marks the scope of the fragment's view lifecycle in the fragment component.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentViewLifecycleScope
