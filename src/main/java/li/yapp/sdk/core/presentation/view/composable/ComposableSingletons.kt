/*
 * Holds four composable lambdas as mutable internal vars inside nested objects, each rendering one
 * piece of the "more" screen with sample data. Each lambda builds YLRouteitem values with a
 * drawable icon, a fixed title string and setIconVisibility(0). It then passes them to MoreList,
 * MoreItem, MoreItemIcon or MoreItemTitle, with empty lambdas wherever a callback argument is
 * expected. Because the fields are vars, other code in the module can replace any of them.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import li.yapp.sdk.R
import li.yapp.sdk.model.YLRouteitem

internal object ComposableSingletons {

    internal object MoreScreenKt {

        /**
         * The three list entries differ only in their icon, and the list fills both width and
         * height. The trailing {} is a no-op, so tapping an entry does nothing here.
         */
        internal var `lambda-1`: @Composable () -> Unit = {
            MoreList(
                Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                listOf(
                    YLRouteitem().also {
                        it.setIconVisibility(
                            0
                        )
                        it.icon = R.drawable.ico_80_shopping_cart
                        it.title = "タイトル"
                    },
                    YLRouteitem().also {
                        it.setIconVisibility(
                            0
                        )
                        it.icon = R.drawable.ico_71_compass
                        it.title = "タイトル"
                    },
                    YLRouteitem().also {
                        it.setIconVisibility(
                            0
                        )
                        it.icon = R.drawable.icon_library
                        it.title = "タイトル"
                    }
                ),
                {}
            )
        }

        /**
         * A single row at full width whose height wraps its content, again given a no-op callback.
         */
        internal var `lambda-2`: @Composable () -> Unit = {
            val moreItem = YLRouteitem().also {
                it.setIconVisibility(
                    0
                )
                it.icon = R.drawable.ico_80_shopping_cart
                it.title = "タイトル"
            }
            MoreItem(
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                moreItem,
                {}
            )
        }

        /**
         * MoreItemIcon receives only the item and no modifier, so it uses its own default sizing.
         */
        internal var `lambda-3`: @Composable () -> Unit = {
            val moreItem = YLRouteitem().also {
                it.setIconVisibility(
                    0
                )
                it.icon = R.drawable.ico_80_shopping_cart
                it.title = "タイトル"
            }

            MoreItemIcon(
                moreItem
            )
        }

        /**
         * The title composable takes the string directly, so no YLRouteitem is built for this one.
         */
        internal var `lambda-4`: @Composable () -> Unit = {
            MoreItemTitle(
                Modifier
                    .fillMaxWidth(),
                "タイトル"
            )
        }
    }
}
