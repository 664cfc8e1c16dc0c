/*
 * Keeps a navigation bar binding and a title in step: whichever is set first, setting the other
 * draws the current title into the bar. A title change also becomes the activity's own title.
 */
package li.yapp.sdk.core.presentation.view

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.databinding.NavigationBarBinding
import li.yapp.sdk.features.notification.domain.usecase.YLNotificationUseCase

/**
 * The base of the activities with the app's navigation bar, whose title it shows; it has no
 * content of its own.
 */
abstract class YLFragmentActivity : AppCompatActivity() {

    /**
     * Filled by field injection; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var notificationUseCase: YLNotificationUseCase

    /**
     * The navigation bar the title is drawn in; set by the subclass once its layout is inflated.
     */
    var navigationBarBinding: NavigationBarBinding? = null
        set(value) {
            field = value
            value?.let { YLNavigationBar.setTitle(it, navigationTitle) }
        }

    /**
     * Renamed for the JVM because the property's setter already has the signature
     * setNavigationBarBinding(NavigationBarBinding).
     */
    @JvmName("assignNavigationBarBinding")
    fun setNavigationBarBinding(binding: NavigationBarBinding) {
        navigationBarBinding = binding
    }

    var navigationTitle: String? = null
        set(value) {
            field = value
            title = value
            navigationBarBinding?.let { YLNavigationBar.setTitle(it, value) }
        }

    /**
     * Empties the title and hides it.
     */
    fun setNavigationTitleInvisible() {
        navigationTitle = ""
        navigationBarBinding?.let { YLNavigationBar.setTitleVisibility(it, View.INVISIBLE) }
    }
}
