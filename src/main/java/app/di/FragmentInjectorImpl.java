package app.di;

/**
 * This type only gathers the fragment-level injector interfaces it implements.
 */
public abstract class FragmentInjectorImpl implements sj.a_2, dagger.hilt.android.internal.managers.a_2.a_3, dagger.hilt.android.internal.managers.c_2.c_3, dagger.hilt.internal.GeneratedComponent {
}
