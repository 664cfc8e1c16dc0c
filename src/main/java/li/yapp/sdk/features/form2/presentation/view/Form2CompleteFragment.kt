/*
 * Shows the completion page after sending. The rows of the page are flattened into one column of
 * text and image items in a RecyclerView, with a close button below that asks the shared
 * Form2ViewModel to close the screen. The appearance that sets the button label travels in the
 * arguments Bundle. The view model is read through the parent, so this fragment has to be added as
 * a child of a Form2Fragment.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.CompleteScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.ImageComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * 完了画面：送信後に完了ページの文字と画像を出し、閉じるボタンでフォームを閉じます
 *
 * ページは引数に入らないので、作り直されたときはビューモデルのレイアウトの完了ページを使います。
 */
class Form2CompleteFragment : Fragment(R.layout.fragment_form2_complete) {

    companion object {
        private const val ARGS_APPEARANCE = "appearance"

        /**
         * Stores page directly on the new instance and puts only the appearance into the
         * arguments.
         */
        fun newInstance(page: FormLayoutInfo.Page, appearance: CompleteScreenAppearance): Form2CompleteFragment {
            return Form2CompleteFragment().apply {
                this.page = page
                arguments = Bundle().apply {
                    putParcelable(ARGS_APPEARANCE, appearance)
                }
            }
        }
    }

    private var page: FormLayoutInfo.Page? = null

    /**
     * Read on every access: requireParentFragment throws if there is no parent, and the cast fails
     * if the parent is not a Form2Fragment.
     */
    val viewModel: Form2ViewModel
        get() = (requireParentFragment() as Form2Fragment).viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()
        val appearance = arguments?.let { BundleCompat.getParcelable(it, ARGS_APPEARANCE, CompleteScreenAppearance::class.java) }
        // Row order and the order within each row are kept, so rows [text, image] and [text] give
        // three items in that order; a missing page and missing data both give an empty list.
        val components = (page ?: viewModel.data.value?.completePage)?.rows.orEmpty().flatMap { it.components }
        val adapter = GroupAdapter<GroupieViewHolder>().apply {
            // Components that are neither text nor image are dropped rather than shown.
            update(components.mapNotNull {
                when (it) {
                    is TextComponentInfo -> TextComponentItem(it)
                    is ImageComponentInfo -> ImageComponentItem(it)
                    else -> null
                }
            })
        }
        // The one side-padding dimension is applied to all four edges of the content.
        val padding = resources.getDimensionPixelSize(R.dimen.form2_screen_side_padding)
        // The content is built in code and added to the root view, which the final cast requires
        // to be a FrameLayout.
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            // A height of 0 with a weight of 1 gives the list all the height left over by the
            // button, so the button stays at the bottom even when the list is long.
            addView(RecyclerView(context).apply {
                // A grid with one span lays the items out one per row.
                layoutManager = GridLayoutManager(context, 1)
                this.adapter = adapter
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(Button(context).apply {
                // A null appearance, a null label or an empty label all fall back to the close
                // string resource.
                text = appearance?.closeButtonLabel?.takeIf { it.isNotEmpty() } ?: getString(R.string.close)
                setOnClickListener { viewModel.closeCompleteScreen() }
            })
        }
        (view as FrameLayout).addView(content)
    }
}
