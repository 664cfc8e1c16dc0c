/*
 * Builds app-wide design settings from tab bar settings. Each category whose scheme fragment
 * begins with "!/appearance?" adds one entry to a key map: the rest of the fragment is the key and
 * the category term is the value. That map is then turned into an ApplicationDesignSettings, using
 * defaults for values that are missing or cannot be parsed. The work runs in a lazily built
 * StateFlow that is shared on the injected scope and starts at null. get() suspends until the
 * first non-null value, getOrNull() reads the current value, and observe() streams non-null
 * values. Each conversion also replaces designConfigMap, which is exposed raw for callers that
 * need the plain keys.
 */
package li.yapp.sdk.core.data

import android.graphics.Color
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.constant.Constants
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.domain.util.getDp
import li.yapp.sdk.di.ApplicationCoroutineScope

class ApplicationDesignSettingsRepository(
    tabBarSettingsRepository: TabBarSettingsRepository,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope,
) {
    /**
     * This map stays empty until the upstream flow has converted at least one tab bar emission.
     */
    private var designConfigMap: Map<String, String> = HashMap()

    val applicationDesignConfigForCompatibility: Map<String, String>
        get() = designConfigMap

    /**
     * Collecting subscribes to the StateFlow, which starts the upstream. The call then waits for
     * the first converted value, so it suspends for as long as the tab bar repository emits
     * nothing.
     */
    suspend fun get(): ApplicationDesignSettings = designSettingsFlow.filterNotNull().first()

    /**
     * Reading .value does not subscribe. The result is null until some collector has started the
     * flow, and after that it is the last converted value, because the state is kept once
     * collection stops.
     */
    fun getOrNull(): ApplicationDesignSettings? = designSettingsFlow.value


    fun observe(): Flow<ApplicationDesignSettings> {
        return designSettingsFlow.filterNotNull()
    }

    /**
     * lazy defers building the StateFlow until one of the three accessors first touches it.
     */
    private val designSettingsFlow by lazy {
        tabBarSettingsRepository.observe()
            .map {
                val convertedMap = hashMapOf<String, String>()
                for (category in it.category) {
                    // getFragment returns the part after '#', or null when there is none; in that
                    // case the == true check skips the category. For example, a fragment of
                    // "!/appearance?tabbar-tint-color" gives the key "tabbar-tint-color".
                    val fragment = Uri.parse(category.scheme).fragment
                    if (fragment?.startsWith("!/appearance?") == true) {
                        val key = fragment.substring("!/appearance?".length)
                        // When two categories give the same key, the later one in the list wins.
                        convertedMap[key] = category.term
                    }
                }
                // The whole map is replaced on each emission rather than merged, so it always
                // matches the latest tab bar settings.
                this@ApplicationDesignSettingsRepository.designConfigMap = convertedMap
                convertDesignSettings(convertedMap)

            }.stateIn(coroutineScope, SharingStarted.WhileSubscribed(5000L), null)
    }


    /**
     * Every field falls back to the matching field of ApplicationDesignSettings.default, except
     * the image Uris, which fall back to Uri.EMPTY.
     */
    private fun convertDesignSettings(map: HashMap<String, String>): ApplicationDesignSettings {
        val defaultValue = ApplicationDesignSettings.default

        val navigationBarBackground =
            parseUriOrEmpty(Constants.COLOR_KEY_NAVIGATION_BAR_IMAGE_BACKGROUND, map)

        val navigationBarTitle =
            parseUriOrEmpty(Constants.COLOR_KEY_NAVIGATION_BAR_IMAGE_TITLE, map)

        val navigationBar = ApplicationDesignSettings.NavigationBar(
            backgroundImage = navigationBarBackground,
            titleImage = navigationBarTitle,
            backgroundColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_NAVIGATION_BAR_BACKGROUND,
                defaultValue.navigationBar.backgroundColor
            ),
            titleColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_NAVIGATION_BAR_TITLE,
                defaultValue.navigationBar.titleColor
            ),
            backButtonColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_NAVIGATION_BAR_ITEM_TITLE,
                defaultValue.navigationBar.backButtonColor
            )
        )
        val background = parseUriOrEmpty(Constants.IMAGE_KEY_BACKGROUND, map)
        val backgroundColor = parseColorOrDefault(
            map,
            Constants.COLOR_KEY_TABLEVIEW_BACKGROUND,
            defaultValue.background.backgroundColor
        )
        val list = ApplicationDesignSettings.List(
            titleColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_LIST_TITLE,
                defaultValue.list.titleColor
            ),
            accessoryColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_LIST_ACCESSORY,
                defaultValue.list.accessoryColor
            ),
            bodyTextColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_LIST_BODY,
                defaultValue.list.bodyTextColor
            ),
            backgroundColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_LIST_BACKGROUND,
                defaultValue.list.backgroundColor
            ),
            dividerColor = parseColorOrDefault(
                map,
                Constants.COLOR_KEY_LIST_BORDER,
                defaultValue.list.dividerColor
            ),
            dividerHeight = getDp(
                map[Constants.DIMEN_KEY_LIST_BORDER_HEIGHT]?.toFloatOrNull() ?: 0f),
            numberOfLines = null
        )

        // The tint key fills the tab bar background. Its default is tabBar.backgroundColor, and
        // the text color key fills iconColor.
        val tabBarTint = parseColorOrDefault(
            map,
            Constants.COLOR_KEY_TABBAR_TINT,
            defaultValue.tabBar.backgroundColor
        )
        val tabBarText = parseColorOrDefault(
            map,
            Constants.COLOR_KEY_TABBAR_TEXT,
            defaultValue.tabBar.iconColor
        )
        // The comparison is case-sensitive, so "True" or "1" gives false.
        val tabBarTextBold = map[Constants.BOOLEAN_KEY_TABBAR_TEXT_BOLD] == "true"

        val tabBarSelectedItemTitle = parseColorOrDefault(
            map,
            Constants.COLOR_KEY_TABBAR_SELECTED_ITEM_TITLE,
            defaultValue.tabBar.selectedIconColor
        )
        // toIntOrNull() gives null on text that is not a number. A missing key, such text, or any
        // number other than 1, gives NONE.
        val tabBarAnimationType = when (map[Constants.ANIMATION_TYPE_KEY_TABBAR]?.toIntOrNull()) {
            1 -> TabBarAnimationType.SCALE
            else -> TabBarAnimationType.NONE
        }

        val tabBarNotShowTabBarText = map[Constants.BOOLEAN_KEY_TABBAR_TEXT_HIDDEN] == "true"

        val tabBar = ApplicationDesignSettings.TabBar(
            backgroundColor = tabBarTint,
            iconColor = tabBarText,
            titleBold = tabBarTextBold,
            selectedIconColor = tabBarSelectedItemTitle,
            animationType = tabBarAnimationType,
            notShowTabBarText = tabBarNotShowTabBarText
        )

        val statusBarStyleType = when (map[Constants.STYLE_KEY_STATUS_BAR]?.toIntOrNull()) {
            1 -> StatusBarStyleType.DARK
            else -> StatusBarStyleType.LIGHT
        }
        // The status bar reads the same key as the navigation bar background. When that key is
        // set, both get the same color; when it is not, each falls back to its own default.
        val statusBarBackgroundColor = parseColorOrDefault(
            map,
            Constants.COLOR_KEY_NAVIGATION_BAR_BACKGROUND,
            defaultValue.statusBar.backgroundColor
        )

        val statusBar = ApplicationDesignSettings.StatusBar(
            styleType = statusBarStyleType,
            backgroundColor = statusBarBackgroundColor
        )

        val popupWindow = ApplicationDesignSettings.PopupWindow(
            closeButton = ApplicationDesignSettings.CloseButton(
                backgroundColor = parseColorOrDefault(
                    map,
                    Constants.COLOR_KEY_POPUP_CLOSE_BUTTON_BACKGROUND,
                    defaultValue.popupWindow.closeButton.backgroundColor
                ),
                iconColor = parseColorOrDefault(
                    map,
                    Constants.COLOR_KEY_POPUP_CLOSE_BUTTON_ICON,
                    defaultValue.popupWindow.closeButton.iconColor
                )
            )
        )

        val fullScreenWindow = ApplicationDesignSettings.FullScreenWindow(
            closeButton = ApplicationDesignSettings.CloseButton(
                backgroundColor = parseColorOrDefault(
                    map,
                    Constants.COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_BACKGROUND,
                    defaultValue.fullScreenWindow.closeButton.backgroundColor
                ),
                iconColor = parseColorOrDefault(
                    map,
                    Constants.COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_ICON,
                    defaultValue.fullScreenWindow.closeButton.iconColor
                )
            )
        )


        return ApplicationDesignSettings(
            navigationBar = navigationBar,
            background = ApplicationDesignSettings.Background(
                backgroundImage = background,
                backgroundColor = backgroundColor
            ),
            list = list,
            tabBar = tabBar,
            statusBar = statusBar,
            popupWindow = popupWindow,
            fullScreenWindow = fullScreenWindow,
        )
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB", and throws on other text.
     * runCatching turns that exception into null, which then falls back to the default; for
     * example, "FF0000" without the '#' ends up as defaultValue.
     */
    private fun parseColorOrDefault(
        map: HashMap<String, String>,
        key: String,
        defaultValue: Int
    ): Int =
        map[key]?.let {
            runCatching { Color.parseColor(it) }.getOrNull()
        } ?: defaultValue

    /**
     * Both a missing key and an exception thrown by Uri.parse give Uri.EMPTY, so the result is
     * never null.
     */
    private fun parseUriOrEmpty(key: String, map: HashMap<String, String>): Uri =
        map[key]?.let {
            try {
                Uri.parse(it)
            } catch (_: Exception) {
                null
            }
        } ?: Uri.EMPTY

}
