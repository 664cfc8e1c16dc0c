/*
 * Drives a product detail screen. reloadData fetches the product, the look and the favourites side
 * by side, and only when all three succeed does it store the variations, preselect a lone colour
 * or size and hand the rest to DetailDataApplier. selectedVariation reads the colour and size
 * LiveData to find the variation to buy. onClickAddCart turns that variation into a cart address,
 * marks the cart as ADDING and passes the address out through Callback, which carries every
 * visible effect.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.domain.usecase.GetValviLiaAppearanceUseCase
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaDetailUseCase
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaDetailData
import java.util.Locale

/**
 * A product's detail: loads it with the store's look and the favourites, lets the user choose a
 * colour and size, and puts the chosen variation in the cart through the store's cart page.
 */
class YLValviLiaDetailViewModel @AssistedInject constructor(
    @Assisted tabBarEntryUri: Uri,
    @Assisted private val productId: String,
    @Assisted appearance: DetailViewAppearance?,
    @Assisted val callback: Callback,
    val detailUseCase: YLValviLiaDetailUseCase,
    val favoriteUseCase: FavoriteUseCase,
    val appearanceUseCase: GetValviLiaAppearanceUseCase,
) : ViewModel(), YLValviLiaDetailUseCase.LocaleSource {

    companion object {
        enum class CartStatus {
            /** The cart button can be pressed. */
            BEFORE,

            /** The cart page is loading; presses are ignored. */
            ADDING,
        }
    }

    /**
     * Screen tracking, redrawing, cart pages and messages all leave the view model through these
     * calls.
     */
    interface Callback {
        fun sendScreen(screenName: String, trackData: String)
        fun refreshView(
            product: YLValviLiaDetailData.Product,
            taxText: String,
            images: List<YLValviLiaDetailData.Image>,
            colorVariationList: List<String>,
            sizeVariationList: List<String>,
            variationList: List<YLValviLiaDetailData.Variation>,
            appearance: DetailViewAppearance,
        )
        fun changeCartButton(status: CartStatus)
        fun addCart(url: String)
        fun openCartDialog()
        fun openCartWeb(url: String)
        fun showSelectVariationMessage()
        fun showAddCartErrorSnackbar()
        fun showErrorSnackbar()
        fun showFavoriteErrorSnackbar()
    }

    /**
     * The tab link, product id, optional look and callback come from the caller; the three use
     * cases are injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            tabBarEntryUri: Uri,
            productId: String,
            appearance: DetailViewAppearance?,
            callback: Callback,
        ): YLValviLiaDetailViewModel
    }

    /** The server the store's calls go to. */
    val shopId: String = tabBarEntryUri.buildUpon().path("").query("").build().toString()

    /** The store's tab bar id, the fifth segment of the tab link's path. */
    val appId: String = tabBarEntryUri.pathSegments.getOrElse(4) { "" }

    /**
     * Read anew on every access rather than fixed when the view model is created.
     */
    override val locale: Locale get() = Locale.getDefault()

    var screenName = ""
    var detailViewAppearance: DetailViewAppearance? = appearance

    val itemData = MutableLiveData<YLValviLiaDetailData.Product>()
    val itemPrice = MutableLiveData<String>()
    val priceColor = MutableLiveData<Int>()
    val isFavorite = MutableLiveData(false)
    val cautionMessage = MutableLiveData<String>()
    val selectedColor = MutableLiveData<String?>()
    val selectedSize = MutableLiveData<String?>()

    var favoriteId = ""
    var cartUrl = ""
    var cartAddUrl = ""
    var nowCartStatus = CartStatus.BEFORE
    /**
     * Empty until a reload succeeds, so selectedVariation is null before then.
     */
    private var variationList = emptyList<YLValviLiaDetailData.Variation>()

    /**
     * Loads the product, the look (unless given) and the favourites together; if any fails, only
     * the error is shown.
     */
    fun reloadData() {
        // The three loads start together in viewModelScope and are cancelled along with the view
        // model.
        viewModelScope.launch {
            val appearance = async { AppearanceLoader(this@YLValviLiaDetailViewModel).load() }
            val detail = async { ProductDetailLoader(this@YLValviLiaDetailViewModel, productId).load() }
            val favorites = async { FavoriteIdsLoader(this@YLValviLiaDetailViewModel).load() }
            val appearanceValue = appearance.await().getOrNull()
            val data = detail.await().getOrNull()
            val favoriteIds = favorites.await().getOrNull()
            // A failure in any one drops all three results, so the screen never shows partial
            // data.
            if (appearanceValue == null || data == null || favoriteIds == null) {
                ReloadErrorNotifier(this@YLValviLiaDetailViewModel).notifyError()
                return@launch
            }
            detailViewAppearance = appearanceValue
            variationList = data.variationList
            // singleOrNull preselects only a lone option: ["Red"] gives "Red", while ["Red",
            // "Blue"] or no colours leave it null for the user. Either way it replaces any earlier
            // choice.
            selectedColor.value = data.colorVariationList.singleOrNull()
            selectedSize.value = data.sizeVariationList.singleOrNull()
            // Runs after the variations and selections are stored, so they are in place when it
            // applies the data.
            DetailDataApplier(this@YLValviLiaDetailViewModel, data, favoriteIds, appearanceValue).applyData()
        }
    }

    fun selectColor(color: String) {
        selectedColor.value = color
    }

    fun selectSize(size: String) {
        selectedSize.value = size
    }

    /**
     * The variation of the chosen colour and size; a product without colours (or sizes) needs
     * only the other.
     */
    val selectedVariation: YLValviLiaDetailData.Variation?
        get() = variationList.firstOrNull {
            (it.color.isEmpty() || it.color == selectedColor.value) &&
                (it.size.isEmpty() || it.size == selectedSize.value)
        }

    /**
     * Puts the chosen variation in the cart: asks for a choice first, refuses one out of stock,
     * and ignores presses while a page is loading. AddCartWebViewClient reports the result.
     */
    fun onClickAddCart() {
        if (nowCartStatus == CartStatus.ADDING) return
        // selectedVariation takes the first variation that fits. One with colour "" and size "M"
        // fits whenever size "M" is chosen, whatever the colour. If nothing fits, the user is
        // asked to choose.
        val variation = selectedVariation ?: return callback.showSelectVariationMessage()
        // A null address from getCartAddUrl shows the add-cart error and leaves the status at
        // BEFORE.
        val url = YLValviLiaDetailData.getCartAddUrl(cartAddUrl, variation)
            ?: return callback.showAddCartErrorSnackbar()
        // Set before the page is requested, so a second press during loading returns at the first
        // check.
        nowCartStatus = CartStatus.ADDING
        callback.changeCartButton(CartStatus.ADDING)
        callback.addCart(url)
    }

    /**
     * Not guarded by the cart status, so it still opens while an add is loading.
     */
    fun onClickCart() {
        callback.openCartWeb(cartUrl)
    }

    fun onClickFavorite() {
        // Shown before saving. A null value counts as false, so the first press makes it true.
        val newValue = isFavorite.value != true
        isFavorite.value = newValue
        viewModelScope.launch {
            favoriteUseCase.setFavorite(favoriteId, newValue).onFailure {
                // On failure the shown value is turned back and the favourite error appears.
                isFavorite.value = !newValue
                callback.showFavoriteErrorSnackbar()
            }
        }
    }
}
