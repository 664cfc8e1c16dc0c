/*
 * Lets ViewModelProvider build a point card view model by passing the stored url and two flags to
 * the injected factory.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class YLPointCardViewModelProviderFactory(
    private val factory: YLPointCardViewModel.Factory,
    private val url: String,
    private val isFirst: Boolean,
    private val isSecond: Boolean,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is never read, so the same factory result is returned for whatever class is
        // asked for.
        return factory.create(url, isFirst, isSecond) as T
    }
}
