/*
 * Groups the app's visual settings into one immutable value made of nested parts, one per area of
 * the screen, each holding ARGB colour ints, image URIs or a size. Every part is a data class, so
 * two settings with the same values are equal and copy gives a changed one without touching the
 * original. Several parts expose the same value under a second property name, and either name can
 * be read. The companion's default fills every part with a light scheme of white backgrounds and
 * dark text, leaving images as Uri.EMPTY.
 */
package li.yapp.sdk.core.domain.entity

import android.net.Uri
import androidx.annotation.ColorInt
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.getDp

/**
 * The app's look as the tab bar settings give it: colours and images of the navigation bar, the
 * background, lists, the tab bar, the status bar and the close buttons of pop-ups and full-screen
 * windows. [default] stands for every value the settings leave out.
 */
data class ApplicationDesignSettings(
    val navigationBar: NavigationBar,
    val background: Background,
    val list: List,
    val tabBar: TabBar,
    val statusBar: StatusBar,
    val popupWindow: PopupWindow,
    val fullScreenWindow: FullScreenWindow,
) {
    /**
     * Both images are non-null Uris; default leaves them as Uri.EMPTY instead of null.
     */
    data class NavigationBar(
        val backgroundImage: Uri,
        val titleImage: Uri,
        @ColorInt val backgroundColor: Int,
        @ColorInt val titleColor: Int,
        @ColorInt val backButtonColor: Int,
    )

    /**
     * The screens' background; Uri.EMPTY when there is no image.
     */
    data class Background(
        val backgroundImage: Uri,
        @ColorInt val backgroundColor: Int,
    ) {
        /**
         * Returns backgroundImage unchanged, a second name for the same value.
         */
        val backgroundImageUri: Uri
            get() = backgroundImage
    }

    /**
     * numberOfLines limits a cell's text lines; null leaves them unlimited.
     */
    data class List(
        @ColorInt val titleColor: Int,
        @ColorInt val accessoryColor: Int,
        @ColorInt val bodyTextColor: Int,
        @ColorInt val backgroundColor: Int,
        @ColorInt val dividerColor: Int,
        val dividerHeight: Dp,
        val numberOfLines: Int?,
    )

    /**
     * The tab bar: titleBold (read as textBold) sets bold titles, notShowTabBarText (read as
     * textHidden) hides them.
     */
    data class TabBar(
        @ColorInt val backgroundColor: Int,
        @ColorInt val iconColor: Int,
        val titleBold: Boolean,
        @ColorInt val selectedIconColor: Int,
        val animationType: TabBarAnimationType,
        val notShowTabBarText: Boolean,
    ) {
        val textBold: Boolean
            get() = titleBold

        val textHidden: Boolean
            get() = notShowTabBarText
    }

    /**
     * The status bar's style (also read as style) and colour.
     */
    data class StatusBar(
        val styleType: StatusBarStyleType,
        @ColorInt val backgroundColor: Int,
    ) {
        val style: StatusBarStyleType
            get() = styleType
    }

    /**
     * Pop-ups and full-screen windows each carry their own close button colours, though default
     * gives both the same pair.
     */
    data class PopupWindow(
        val closeButton: CloseButton,
    )

    data class FullScreenWindow(
        val closeButton: CloseButton,
    )

    /**
     * Both colours are ARGB ints; in default the background is only partly opaque, so what lies
     * behind shows through the button.
     */
    data class CloseButton(
        @ColorInt val backgroundColor: Int,
        @ColorInt val iconColor: Int,
    )

    /**
     * The constants are ARGB colours with the alpha in the top byte. A literal such as 0xFFFFFFFF
     * is a Long in Kotlin because it exceeds Int.MAX_VALUE, so toInt() is needed; it keeps the low
     * 32 bits, giving -1 for white.
     */
    companion object {
        private const val WHITE = 0xFFFFFFFF.toInt()
        private const val BLACK = 0xFF000000.toInt()
        private const val GREY = 0xFF8E8E93.toInt()
        private const val LIGHT_GREY = 0xFFE0E0E0.toInt()
        private const val DARK_GREY = 0xFF555555.toInt()
        /**
         * Alpha 0x99 is 153 of 255, a black about 60% opaque.
         */
        private const val SHADE = 0x99000000.toInt()

        /**
         * Dark text and icons on white, a light status bar, and white crosses on shaded close
         * buttons.
         */
        val default: ApplicationDesignSettings = ApplicationDesignSettings(
            navigationBar = NavigationBar(
                backgroundImage = Uri.EMPTY,
                titleImage = Uri.EMPTY,
                backgroundColor = WHITE,
                titleColor = BLACK,
                backButtonColor = BLACK,
            ),
            background = Background(
                backgroundImage = Uri.EMPTY,
                backgroundColor = WHITE,
            ),
            list = List(
                titleColor = BLACK,
                accessoryColor = GREY,
                bodyTextColor = DARK_GREY,
                backgroundColor = WHITE,
                dividerColor = LIGHT_GREY,
                dividerHeight = getDp(1f),
                numberOfLines = null,
            ),
            tabBar = TabBar(
                backgroundColor = WHITE,
                iconColor = GREY,
                titleBold = false,
                selectedIconColor = BLACK,
                animationType = TabBarAnimationType.NONE,
                notShowTabBarText = false,
            ),
            statusBar = StatusBar(
                styleType = StatusBarStyleType.LIGHT,
                backgroundColor = WHITE,
            ),
            popupWindow = PopupWindow(
                closeButton = CloseButton(backgroundColor = SHADE, iconColor = WHITE),
            ),
            fullScreenWindow = FullScreenWindow(
                closeButton = CloseButton(backgroundColor = SHADE, iconColor = WHITE),
            ),
        )
    }
}
