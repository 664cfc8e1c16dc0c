package li.yapp.sdk.features.valvilia.presentation.view

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import li.yapp.sdk.R

/**
 * A product's whole description over the detail screen, closed by its close button.
 */
class YLValviLiaDescriptionFragment : Fragment() {

    companion object {
        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_DESCRIPTION = "ARGUMENT_DESCRIPTION"

        fun newInstance(title: String, description: String) = YLValviLiaDescriptionFragment().apply {
            arguments = bundleOf(ARGUMENT_TITLE to title, ARGUMENT_DESCRIPTION to description)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, resources.displayMetrics).toInt()
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(android.graphics.Color.WHITE)
            isClickable = true
            addView(LinearLayout(context).apply {
                gravity = Gravity.CENTER_VERTICAL
                setPadding(padding, padding, padding, padding)
                addView(TextView(context).apply {
                    text = arguments?.getString(ARGUMENT_TITLE)
                    textSize = 16f
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                addView(ImageView(context).apply {
                    setImageResource(R.drawable.ic_close)
                    setOnClickListener { closeDescription() }
                })
            })
            addView(ScrollView(context).apply {
                addView(TextView(context).apply {
                    text = arguments?.getString(ARGUMENT_DESCRIPTION)
                    setPadding(padding, 0, padding, padding)
                })
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    fun closeDescription() {
        if (isAdded) parentFragmentManager.popBackStack()
    }
}
