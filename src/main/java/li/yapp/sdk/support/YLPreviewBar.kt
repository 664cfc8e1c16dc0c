/*
 * Hides the navigation bar's debug icon unless a preview class, loaded by name, has a companion
 * object that subclasses YLPreviewBar and overrides this. The implementation is looked up once,
 * then cached.
 */
package li.yapp.sdk.support

import android.content.Context
import android.view.View
import li.yapp.sdk.databinding.NavigationBarBinding
import kotlin.reflect.full.companionObject

open class YLPreviewBar {
    open fun settingDebugButton(context: Context, binding: NavigationBarBinding, imageColor: Int) {
        binding.debugIcon.visibility = View.GONE
    }

    companion object {
        private var instance: YLPreviewBar? = null
        private val sharedInstance: YLPreviewBar
            get() {
                if (instance == null) {
                    instance = try {
                        val cls = Class.forName("li.yapp.preview.view.YLPreviewNavigationBar").kotlin
                        cls.companionObject?.objectInstance as? YLPreviewBar ?: YLPreviewBar()
                    } catch (e: Throwable) {
                        YLPreviewBar()
                    }
                }
                return instance!!
            }

        fun settingDebugButton(context: Context, binding: NavigationBarBinding, imageColor: Int) {
            sharedInstance.settingDebugButton(context, binding, imageColor)
        }
    }
}
