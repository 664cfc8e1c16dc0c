/*
 * Shows a list of image addresses as a swipeable full-screen pager on black, opened at a given
 * index, with a white close icon at the top end. newInstance stores both values in the arguments,
 * and onCreateView reads them back. It builds the whole view in code, with one ImageView per page
 * filled by ValviLiaImageLoader.
 */
package li.yapp.sdk.features.valvilia.presentation.view.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import listeners.ClickDispatcher
import androidx.core.os.bundleOf
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.dialog.FullScreenDialog
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader

/**
 * A product's images over the whole screen, opened at the one tapped; the close button dismisses.
 */
@AndroidEntryPoint
class YLValviLiaImagePagerDialog : Hilt_YLValviLiaImagePagerDialog() {

    companion object {
        const val TAG = "YLValviLiaImagePagerDialog"
        private const val ARGUMENT_URLS = "ARGUMENT_URLS"
        private const val ARGUMENT_POSITION = "ARGUMENT_POSITION"

        /**
         * Kept in the arguments bundle so they come back when the fragment is recreated.
         */
        fun newInstance(urls: ArrayList<String>, position: Int) = YLValviLiaImagePagerDialog().apply {
            arguments = bundleOf(ARGUMENT_URLS to urls, ARGUMENT_POSITION to position)
        }
    }

    private val imageLoader = ValviLiaImageLoader()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // Missing arguments give an empty list, and so a pager with no pages.
        val urls = requireArguments().getStringArrayList(ARGUMENT_URLS).orEmpty()
        val pager = ViewPager(context).apply {
            adapter = object : PagerAdapter() {
                override fun getCount() = urls.size

                // instantiateItem returns the page view itself as its key, so keys match by
                // identity.
                override fun isViewFromObject(view: View, item: Any) = view === item

                override fun instantiateItem(container: ViewGroup, position: Int): Any =
                    ImageView(context).also {
                        it.scaleType = ImageView.ScaleType.FIT_CENTER
                        imageLoader.load(it, urls[position])
                        // The adapter must add each page itself; destroyItem removes that same
                        // view.
                        container.addView(it)
                    }

                override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                    container.removeView(item as View)
                }
            }
            // Set after the adapter so the index is clamped to the pages there are: with two
            // addresses, an index of 3 opens the last page.
            currentItem = requireArguments().getInt(ARGUMENT_POSITION)
        }
        return FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(pager)
            // Added after the full-size pager, so the close icon is drawn above it.
            addView(ImageView(context).apply {
                setImageResource(R.drawable.ic_close)
                setColorFilter(Color.WHITE)
                setOnClickListener(ClickDispatcher(this@YLValviLiaImagePagerDialog, 1))
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        }
    }
}
