/*
 * Hosts the content of the point card screen: its view is an empty FrameLayout handed, with the
 * inflater and this fragment, to a LayoutObserver on the parent's layout LiveData. Public helpers
 * bind barcode images once the ImageView is measured, bind cell groups through
 * PointCardCellsObserver and build single-line text views from a TextAppearance. The view model is
 * borrowed from the parent YLPointCardFragment.
 */
package li.yapp.sdk.features.point2.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.LiveData

import dagger.hilt.android.AndroidEntryPoint

import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel

import pointcard.CounterAnimatorListener
import pointcard.LayoutObserver
import pointcard.PointCardCellsObserver

@AndroidEntryPoint
internal class YLPointCardContentFragment : Hilt_YLPointCardContentFragment() {

    companion object {

        private val logTag = YLPointCardContentFragment::class.simpleName
        fun newInstance(): YLPointCardContentFragment {
            return YLPointCardContentFragment()
        }

        /**
         * 0부터 입력된 숫자만큼 카운팅하는 애니메이션
         */
        fun startCountAnimation(
            textView: TextView,
            valueAfter: String
        ): ValueAnimator {
            val animDuration = 1000L

            val useThousandsSeparator: Boolean
            val valueBefore: String

            // A comma marks thousands separators, so "1,234" animates from 0 to 1234 and tells
            // CounterAnimatorListener to use separators, while "1234" animates without them.
            if (valueAfter.contains(",")) {
                useThousandsSeparator = true
                valueBefore = valueAfter.replace(",", "")
            } else {
                useThousandsSeparator = false
                valueBefore = valueAfter
            }

            // toInt throws NumberFormatException for values such as "12.5" or ones beyond Int
            // range.
            val anim = ValueAnimator.ofInt(0, valueBefore.toInt())
            anim.duration = animDuration
            val counterAnimatorListener =
                CounterAnimatorListener(textView, useThousandsSeparator)
            anim.addUpdateListener(counterAnimatorListener)
            // At the end the original string is restored exactly, commas included, whatever the
            // update listener last wrote.
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animator: Animator) {
                    super.onAnimationEnd(animator)
                    textView.text = valueAfter
                }
            })

            // Returned unstarted; the caller must call start().
            return anim
        }
    }

    /**
     * Resolved lazily on first use; requireParentFragment throws if there is no parent, the cast
     * throws for any other parent type, and the model is shared with the parent.
     */
    val viewModel: YLPointCardViewModel by lazy {
        (requireParentFragment() as YLPointCardFragment).viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val parent = FrameLayout(requireContext())

        viewModel.layout.observe(
            viewLifecycleOwner,
            LayoutObserver(inflater, parent, this)
        )

        return parent
    }

    fun bindCodeImage(imageView: ImageView, liveData: LiveData<PointCardLayout.Barcode?>) {
        // The encoder needs measured dimensions, so observation starts now only if layout is
        // complete and none is pending; otherwise BarcodeLayoutListener starts it after the next
        // layout.
        if (ViewCompat.isLaidOut(imageView) && imageView.isLayoutRequested.not()) {
            liveData.observe(viewLifecycleOwner, LambdaObserver(BarcodeImageSetter(imageView)))
        } else {
            imageView.addOnLayoutChangeListener(
                BarcodeLayoutListener(
                    liveData,
                    this,
                    imageView
                )
            )
        }
    }

    fun createTextView(
        text: String,
        textAppearance: TextAppearance,
    ): TextView {
        return TextView(context).apply {
            this.text = text
            setTextColor(textAppearance.color)
            setTextStyle(this, textAppearance.style)
            maxLines = 1
            // Size is in sp, since TextView's float setter uses that unit.
            textSize = textAppearance.size.toFloat()
        }
    }

    fun bindGroup(
        cellsContainer: LinearLayout,
        layoutLiveData: LiveData<PointCardLayout.Group?>,
    ) {
        // Each call registers a new PointCardCellsObserver tied to the view lifecycle, so it stops
        // with the view.
        layoutLiveData.observe(
            viewLifecycleOwner,
            PointCardCellsObserver(cellsContainer, this)
        )
    }
}
