/*
 * Loads the point card and spreads it over LiveData for the screen. reloadData hands the
 * repository the card's address, the member's token cookie and the card scale. A result is saved,
 * and showLayout sets the layout, three group slots, a barcode slot, a QR slot, state and screen.
 * A failure reports Error with the last good card. Brightness follows the saved card through
 * restoreBrightness and resetBrightness. LiveData is written with value, so calls belong on the
 * main thread, where viewModelScope also runs.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel

import android.app.Application
import android.webkit.CookieManager

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.launch

import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsEventTracking
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * The point card screen of [url]. The member is known to the server by the token cookie the sign-in
 * page leaves for the card's address; without it the card asks for a sign-in. A card opened in the
 * tab bar cannot be closed; one shown inside a scroll menu leaves the screen brightness alone.
 */
class YLPointCardViewModel @AssistedInject constructor(
    application: Application,
    internal val repository: YLPointCardRepository,
    private val cookieManager: CookieManager,
    @Assisted("url") val url: String,
    @Assisted("isTabBarChild") private val isTabBarChild: Boolean,
    @Assisted("isScrollMenuChild") private val isScrollMenuChild: Boolean,
) : AndroidViewModel(application) {

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("url") url: String,
            @Assisted("isTabBarChild") isTabBarChild: Boolean,
            @Assisted("isScrollMenuChild") isScrollMenuChild: Boolean,
        ): YLPointCardViewModel
    }

    /**
     * Error still carries a card, so the screen always has one to draw.
     */
    sealed class State {
        object Initial : State()
        object Loading : State()
        class Loaded(val info: PointCardLayout) : State()
        class Error(val info: PointCardLayout) : State()
    }

    /**
     * Where the screen goes: the card itself, the sign-in, a link of a cell (full screen, bottom
     * sheet, another screen of the app) or away.
     */
    sealed class Screen {
        object PointCard : Screen()
        class NotLoggedIn(val errorMessage: String, val authInfo: PointCardLayout.AuthInfo) : Screen()
        class FullScreen(val link: PointCardLayout.Link) : Screen()
        class BottomSheet(val link: PointCardLayout.Link) : Screen()
        class AppLaunch(val link: PointCardLayout.Link) : Screen()
        class Exit(val immediately: Boolean) : Screen()
    }

    /**
     * The layout of the card: upright, sideways with the member's code, or sideways without one.
     */
    sealed class Layout {
        object Portrait : Layout()
        object Hybrid : Layout()
        object Landscape : Layout()
    }

    enum class BrightnessState {
        DEFAULT,
        FULL,
    }

    val state = MutableLiveData<State?>(State.Initial)
    /**
     * Holds no value until a load finishes or close is called.
     */
    val screen = MutableLiveData<Screen?>()

    private val _layout = MutableLiveData<Layout>()
    val layout: LiveData<Layout> = _layout

    private val _firstGroup = MutableLiveData<PointCardLayout.Group?>()
    val firstGroup: LiveData<PointCardLayout.Group?> = _firstGroup

    private val _secondGroup = MutableLiveData<PointCardLayout.Group?>()
    val secondGroup: LiveData<PointCardLayout.Group?> = _secondGroup

    private val _thirdGroup = MutableLiveData<PointCardLayout.Group?>()
    val thirdGroup: LiveData<PointCardLayout.Group?> = _thirdGroup

    /**
     * After a load, at most one of barcode and qrCode holds the code.
     */
    private val _barcode = MutableLiveData<PointCardLayout.Barcode?>()
    val barcode: LiveData<PointCardLayout.Barcode?> = _barcode

    private val _qrCode = MutableLiveData<PointCardLayout.Barcode?>()
    val qrCode: LiveData<PointCardLayout.Barcode?> = _qrCode

    private val _brightness = MutableLiveData(BrightnessState.DEFAULT)
    val brightness: LiveData<BrightnessState> = _brightness

    /**
     * The card scale of the last load, which a reload uses again; null before the first load.
     */
    var lastProgress: Float? = null

    /**
     * False while a tap on a cell is being handled, so a second tap does nothing.
     */
    var isCellClickable = true

    /**
     * Only a successful load replaces it, so a failed reload keeps the previous card.
     */
    private var lastLayout: PointCardLayout? = null

    /**
     * Loads the card for a card of [scale] (its short side over 300 dp).
     */
    fun reloadData(scale: Float) {
        // Recorded before the fetch, so a failed load still leaves the scale for the next reload.
        lastProgress = scale
        state.value = State.Loading
        viewModelScope.launch {
            // Any exception counts the same as a null result.
            val layout = try {
                repository.getPointCardLayout(url, token(), scale)
            } catch (e: Exception) {
                null
            }
            if (layout == null) {
                // A first load that fails gives the empty card, and a later failure gives the last
                // good one; screen keeps its last value.
                state.value = State.Error(lastLayout ?: emptyLayout())
                return@launch
            }
            lastLayout = layout
            showLayout(layout)
        }
    }

    private fun showLayout(info: PointCardLayout) {
        val barcode = info.entry.barcode
        // Design decides first: PORTRAIT is Portrait even with a code; otherwise a code gives
        // Hybrid and no code gives Landscape.
        val layout = when {
            info.entry.cardDesign == CardDesign.PORTRAIT -> Layout.Portrait
            barcode != null -> Layout.Hybrid
            else -> Layout.Landscape
        }
        _layout.value = layout
        // A card with fewer groups leaves slots null; groups past the third are not shown.
        _firstGroup.value = info.entry.groups.getOrNull(0)
        _secondGroup.value = info.entry.groups.getOrNull(1)
        _thirdGroup.value = info.entry.groups.getOrNull(2)
        // An upright card has a place of its own for a QR code; a sideways one draws any code in
        // its one code place.
        val isQr = barcode?.type == CodeType.QR
        // For example, PORTRAIT with QR fills only qrCode, PORTRAIT with EAN13 fills only barcode,
        // and LANDSCAPE with QR, being Hybrid, fills only barcode.
        _barcode.value = if (layout == Layout.Hybrid || !isQr) barcode else null
        _qrCode.value = if (layout == Layout.Portrait && isQr) barcode else null
        // state is set before screen, and setValue notifies active observers at once, so a screen
        // observer finds the card already loaded.
        state.value = State.Loaded(info)
        if (info.authentication) {
            screen.value = Screen.PointCard
            // lastLayout already holds this card, so brightness follows it.
            restoreBrightness()
        } else {
            // Brightness is left as it was when the member is not signed in.
            screen.value = Screen.NotLoggedIn(info.errorMessage, info.authInfo)
        }
    }

    fun onCellClick(component: PointCardLayout.Component) {
        // Taps are ignored until isCellClickable is set true again.
        if (!isCellClickable) return
        isCellClickable = false
        viewModelScope.launch {
            onCellClickAction(component)
        }
    }

    fun trackEvent(eventTracking: PointCardLayout.EventTracking) {
        // Sends a content event with the cell's category, action and label; the two other
        // arguments stay null.
        AnalyticsManager.trackEvent(
            getApplication(),
            AnalyticsEventTracking.CONTENT,
            eventTracking.category,
            eventTracking.action,
            null,
            eventTracking.label,
            null,
        )
    }

    /**
     * The member's token: the "token" cookie of the card's address, empty when not signed in.
     */
    fun token(): String =
        cookieManager.getCookie(url).orEmpty().split(";")
            .map { it.trim() }
            .firstOrNull { it.startsWith("$TOKEN_COOKIE=") }
            ?.substringAfter("=")
            .orEmpty()

    fun deleteToken() {
        // An empty value with Max-Age=0 expires the cookie at once, and flush writes the change to
        // storage.
        cookieManager.setCookie(url, "$TOKEN_COOKIE=; Max-Age=0")
        cookieManager.flush()
    }

    /**
     * A link of the card has been opened; the card shows again.
     */
    fun onTransitionFinished() {
        screen.value = Screen.PointCard
    }

    fun resetBrightness() {
        _brightness.value = BrightnessState.DEFAULT
    }

    /**
     * Turns the screen up again if the card asks for it and is the screen's own content.
     */
    fun restoreBrightness() {
        // For example, a signed-in card with fullBrightness gives FULL, but the result is DEFAULT
        // inside a scroll menu or before any successful load.
        val full = lastLayout?.let { it.authentication && it.entry.fullBrightness } == true
        _brightness.value = if (full && !isScrollMenuChild) BrightnessState.FULL else BrightnessState.DEFAULT
    }

    /**
     * The close button: a shown card slides away first, anything else closes at once. A card in
     * the tab bar stays.
     */
    fun close() {
        if (isTabBarChild) return
        resetBrightness()
        // Initial, Loading and Error exit at once; only Loaded gets false.
        screen.value = Screen.Exit(immediately = state.value !is State.Loaded)
    }

    /**
     * Shown with Error before any card has loaded: not signed in, no message or sign-in address, a
     * black background, a white close button, and a LANDSCAPE entry without code, brightness or
     * groups.
     */
    private fun emptyLayout() = PointCardLayout(
        authentication = false,
        errorMessage = "",
        fromCache = false,
        authInfo = PointCardLayout.AuthInfo(""),
        appearance = PointCardLayout.Appearance(android.graphics.Color.BLACK, emptyList(), ""),
        closeButton = PointCardLayout.CloseButton(PointCardLayout.CloseButtonAppearance(android.graphics.Color.WHITE)),
        entry = PointCardLayout.Entry(CardDesign.LANDSCAPE, null, false, emptyList()),
    )

    companion object {
        // Name of the cookie the token is read from and expired under.
        private const val TOKEN_COOKIE = "token"
    }
}
