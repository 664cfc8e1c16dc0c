package li.yapp.sdk.core.presentation.util

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.constant.Constants

/**
 * Paints screens and list cells in the colours of the app's design settings. A colour the settings
 * do not give leaves the view as it is.
 */
object YLCustomView {

    /**
     * The screen's background colour goes to its custom background view, or to the window when the
     * layout has none.
     */
    @JvmStatic
    fun customActivityView(activity: Activity) {
        val color = configColor(activity, Constants.COLOR_KEY_TABLEVIEW_BACKGROUND) ?: return
        val background = activity.findViewById<View>(R.id.custom_background_view)
        if (background != null) {
            background.setBackgroundColor(color)
        } else {
            activity.window.decorView.setBackgroundColor(color)
        }
    }

    /**
     * A screen's own view is transparent, so the background its activity paints shows through.
     */
    @JvmStatic
    fun customFragmentView(fragment: Fragment, view: View) {
        if (fragment.context == null) return
        view.setBackgroundColor(Color.TRANSPARENT)
    }

    @JvmStatic
    fun customListViewCell(context: Context?, view: View) {
        configColor(context, Constants.COLOR_KEY_LIST_BACKGROUND)?.let { view.setBackgroundColor(it) }
    }

    @JvmStatic
    fun customListViewCellText(context: Context?, textView: TextView) {
        configColor(context, Constants.COLOR_KEY_LIST_TITLE)?.let { textView.setTextColor(it) }
    }

    @JvmStatic
    fun customListViewCellDetailText(context: Context?, textView: TextView) {
        configColor(context, Constants.COLOR_KEY_LIST_BODY)?.let { textView.setTextColor(it) }
    }

    /**
     * The cells of a grid take the list cell background.
     */
    @JvmStatic
    fun customCollectionView(context: Context?, views: List<View>) {
        val color = configColor(context, Constants.COLOR_KEY_LIST_BACKGROUND) ?: return
        views.forEach { it.setBackgroundColor(color) }
    }

    /**
     * A content tab reads like a list cell: the cell's text colour on the cell's background.
     */
    @JvmStatic
    fun customContentTab(context: Context?, button: Button) {
        configColor(context, Constants.COLOR_KEY_LIST_TITLE)?.let { button.setTextColor(it) }
        configColor(context, Constants.COLOR_KEY_LIST_BACKGROUND)?.let { button.setBackgroundColor(it) }
    }

    /**
     * Shows [drawableRes] in [imageView] tinted with [color].
     */
    @JvmStatic
    fun customImageWithColorOverlay(
        context: Context?,
        imageView: ImageView,
        @DrawableRes drawableRes: Int,
        @ColorInt color: Int,
    ) {
        val drawable = ContextCompat.getDrawable(context ?: imageView.context, drawableRes)?.mutate() ?: return
        DrawableCompat.setTint(drawable, color)
        imageView.setImageDrawable(drawable)
    }

    @ColorInt
    private fun configColor(context: Context?, key: String): Int? {
        val application = context?.applicationContext as? BaseApplication ?: return null
        val value = application.getConfig(key)?.takeIf { it.isNotEmpty() } ?: return null
        return try {
            Color.parseColor(value)
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
