/*
 * onCreateDialog builds a black full-screen layout in code: a ViewPager of photos with a close
 * button at the top end. The photo URLs and the start index come from the arguments that
 * newInstance writes. Each page loads its photo through Glide, scaled to fit entirely. However the
 * dialog is closed, onDismiss sets the fragment result with KEY_EXPAND_FLAG set to true.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import app.dialog.listeners.DialogButtonClickListener
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import li.yapp.sdk.R

/**
 * A shop's photos full screen, one a page, opened at the photo tapped. Closing it tells the
 * opener (fragment result "DIALOG_DISMISS_REQUEST_KEY") to bring the shop's detail back expanded.
 */
class YLPhotoPagerDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // Missing arguments give no photos and index 0 rather than failing.
        val images = arguments?.getStringArrayList(ARGS_IMAGES).orEmpty()
        val index = arguments?.getInt(ARGS_INDEX, 0) ?: 0

        val pager = ViewPager(context).apply {
            adapter = ImagePagerAdapter(images)
            // The index is clamped to the photos present. With 3 photos, index 5 opens the third;
            // with none, coerceIn(0, 0) gives 0.
            currentItem = index.coerceIn(0, (images.size - 1).coerceAtLeast(0))
        }
        val close = ImageButton(context).apply {
            setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
            setBackgroundColor(Color.TRANSPARENT)
            contentDescription = context.getString(android.R.string.cancel)
            setOnClickListener(DialogButtonClickListener(this@YLPhotoPagerDialog, 2))
        }
        val root = FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(pager, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(close, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.TOP or Gravity.END))
        }
        return Dialog(context, R.style.YLDialogTheme).apply {
            setContentView(root)
            // Set after setContentView so the window fills the screen instead of wrapping the
            // content.
            window?.setLayout(MATCH, MATCH)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Sent on every dismissal, including back presses and closing by the button. The request
        // key is private, so the opener listens using the same literal string.
        setFragmentResult(DISMISS_REQUEST_KEY, bundleOf(KEY_EXPAND_FLAG to true))
    }

    private class ImagePagerAdapter(private val images: List<String>) : PagerAdapter() {
        override fun getCount(): Int = images.size

        override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(container.context).apply {
                // FIT_CENTER shows the whole photo, unlike the cropped thumbnails of the detail
                // card.
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            Glide.with(image).load(images[position]).into(image)
            container.addView(image, ViewGroup.LayoutParams(MATCH, MATCH))
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }

    companion object {
        /**
         * Public so the opener can read the flag out of the result bundle.
         */
        const val KEY_EXPAND_FLAG = "KEY_EXPAND_FLAG"

        private const val DISMISS_REQUEST_KEY = "DIALOG_DISMISS_REQUEST_KEY"
        private const val ARGS_IMAGES = "ARGS_IMAGES"
        private const val ARGS_INDEX = "ARGS_INDEX"
        private const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        private const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        fun newInstance(images: List<String>, index: Int): YLPhotoPagerDialog =
            YLPhotoPagerDialog().apply {
                // The list is copied into an ArrayList because the bundle stores a string list
                // only in that form, which getStringArrayList then reads back.
                arguments = bundleOf(ARGS_IMAGES to ArrayList(images), ARGS_INDEX to index)
            }
    }
}
