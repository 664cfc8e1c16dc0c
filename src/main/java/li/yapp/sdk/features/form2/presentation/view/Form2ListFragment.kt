/*
 * Shows the form's input items in a RecyclerView whose adapter chains a Groupie adapter of
 * ListItem rows with a one-row footer of buttons. The rows are rebuilt from viewModel.inputItems
 * whenever the view model's data changes. The mode and appearance read from the arguments decide
 * which footer buttons appear and the send label. The view model belongs to the parent
 * Form2Fragment, the binding is held only while the view exists, and a pre-draw listener made from
 * the binding and this fragment is attached to the list.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.form2.listeners.ListPreDrawListener
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import li.yapp.sdk.R
import li.yapp.sdk.databinding.FragmentForm2ListBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.ListScreenAppearance
import li.yapp.sdk.features.form2.presentation.view.item.list.ListItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/**
 * 一覧画面（[Mode.List]：最初に入力項目を並べる）と確認画面（[Mode.Confirm]：入力し終えた値を確かめる）
 *
 * 各行のタップでその欄の入力ページへ移り、最後の送信ボタンで送信します（必須の欄が空なら送信エラーになります）。
 * 一覧画面では入力を飛ばすボタンも出します。送信ボタンは画面の下端に来るよう、最後の行の上に余白を足します。
 */
class Form2ListFragment : Fragment(R.layout.fragment_form2_list) {

    /**
     * Stored in the arguments by name and read back with valueOf.
     */
    enum class Mode { List, Confirm }

    companion object {
        private const val ARGS_MODE = "mode"
        private const val ARGS_APPEARANCE = "appearance"

        fun newInstance(mode: Mode, appearance: ListScreenAppearance): Form2ListFragment {
            return Form2ListFragment().apply {
                arguments = Bundle().apply {
                    putString(ARGS_MODE, mode.name)
                    putParcelable(ARGS_APPEARANCE, appearance)
                }
            }
        }
    }

    val viewModel: Form2ViewModel
        get() = (requireParentFragment() as Form2Fragment).viewModel

    private var binding: FragmentForm2ListBinding? = null
    /**
     * A field, so it outlives view recreation; each data change replaces its rows through update.
     */
    private val itemAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * A missing mode falls back to List; a name that matches no constant makes valueOf throw.
     */
    private val mode: Mode by lazy {
        arguments?.getString(ARGS_MODE)?.let { Mode.valueOf(it) } ?: Mode.List
    }
    private val appearance: ListScreenAppearance? by lazy {
        arguments?.let { BundleCompat.getParcelable(it, ARGS_APPEARANCE, ListScreenAppearance::class.java) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentForm2ListBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter places the footer after every row, so the buttons always come last.
        binding.recyclerView.adapter = ConcatAdapter(itemAdapter, FooterAdapter())
        // The emitted value is ignored; the rows come from inputItems, and each ListItem holds the
        // view model so a tap on a row can act on it.
        viewModel.data.observe(viewLifecycleOwner) {
            itemAdapter.update(viewModel.inputItems.map { ListItem(viewModel, it) })
        }
        // Added to the new view's tree each time a view is created, since the old view's observer
        // is gone with that view.
        binding.recyclerView.viewTreeObserver.addOnPreDrawListener(ListPreDrawListener(binding, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Called after each pre-draw pass that placed the footer. */
    fun onPreDrawComplete() {}

    /** The send button, and in the list mode the skip button. */
    private inner class FooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * There is always exactly one footer row.
         */
        override fun getItemCount(): Int = 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val context = parent.context
            // 16 dp converted to pixels and truncated; at a density of 2.75 this gives 44.
            val padding = (16 * context.resources.displayMetrics.density).toInt()
            val footer = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                addView(Button(context).apply {
                    // The send button shows the next-button label from the appearance, and is
                    // empty when there is none.
                    text = appearance?.nextButtonLabel.orEmpty()
                    setOnClickListener { viewModel.sendInputValues() }
                })
                if (mode == Mode.List) {
                    addView(Button(context).apply {
                        setText(R.string.form2_button_skip)
                        setOnClickListener { viewModel.skipFormInput() }
                    })
                }
            }
            // An anonymous holder is enough, because the buttons are wired here once per holder
            // and binding does nothing.
            return object : RecyclerView.ViewHolder(footer) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
    }
}
