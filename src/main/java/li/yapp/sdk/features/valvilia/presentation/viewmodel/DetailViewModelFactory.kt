/*
 * Adapts the injected YLValviLiaDetailViewModel.Factory to ViewModelProvider.Factory, so the view
 * model is built with its uri, product id, appearance and callback.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance

class DetailViewModelFactory(
    private val factory: YLValviLiaDetailViewModel.Factory,
    private val uri: Uri,
    private val productId: String,
    private val appearance: DetailViewAppearance?,
    private val callback: YLValviLiaDetailViewModel.Callback
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is ignored, and any requested type gets the same instance cast to T.
        @Suppress("UNCHECKED_CAST")
        return factory.create(uri, productId, appearance, callback) as T
    }
}
