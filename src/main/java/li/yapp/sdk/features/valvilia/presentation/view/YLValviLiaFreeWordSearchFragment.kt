/*
 * Shows a free-word search field above a list of past searches, seeded from the FreeWordSearchInfo
 * in its arguments, and hands every user input to YLValviLiaFreeWordSearchViewModel. On first
 * creation onCreate watches the window's shared element enter transition; when that ends, the view
 * model is told and a one-shot listener is put on the return transition. onViewCreated binds the
 * layout, forwards typing, the IME search key, list scrolling and background taps to the view
 * model, then observes its actions, keyboard flag and history list. A Close or Search action
 * either pops the parent back stack or finishes the activity with a result.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.core.view.ViewCompat
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.OnBackgroundClickListener
import li.yapp.sdk.core.presentation.extension.addOnBackgroundClickListener
import li.yapp.sdk.databinding.FragmentValviLiaFreeWordSearchBinding
import li.yapp.sdk.databinding.ItemValviLiaFreeWordSearchHistoryBinding
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam
import li.yapp.sdk.features.valvilia.domain.entity.appearance.FreeWordSearchViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.FreeWordSearchInfo
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel
import androidx.core.graphics.toColorInt

@AndroidEntryPoint
class YLValviLiaFreeWordSearchFragment :
    Hilt_YLValviLiaFreeWordSearchFragment(R.layout.fragment_ec_connect_free_word_search) {

    companion object {
        private val TAG = YLValviLiaFreeWordSearchFragment::class.simpleName

        private const val BUNDLE_KEY_INFO = "BUNDLE_KEY_INFO"
        private const val BUNDLE_KEY_SELECTED_POSITION = "BUNDLE_KEY_SELECTED_POSITION"

        /**
         * Set as the search field's transition name in onViewCreated, so shared element
         * transitions can match the field by this name.
         */
        const val VIEW_NAME_FREE_WORD_EDIT = "VIEW_NAME_FREE_WORD_EDIT"
        /**
         * Used as the fragment result's request key and as the bundle key inside that result; the
         * activity-result path puts the same string as an intent extra.
         */
        const val RESULT_KEY_MODIFIED_SEARCH_PARAM = "KEY_MODIFIED_SEARCH_PARAM"

        /**
         * Arguments carry the info, read back by infoLazy, and the cursor position, applied only
         * when the view is first created.
         */
        fun newInstance(info: FreeWordSearchInfo, selectedPosition: Int) = YLValviLiaFreeWordSearchFragment().apply {
            info.toString()
            arguments = Bundle().apply {
                putParcelable(BUNDLE_KEY_INFO, info)
                putInt(BUNDLE_KEY_SELECTED_POSITION, selectedPosition)
            }
        }
    }

    private var binding: FragmentValviLiaFreeWordSearchBinding? = null
    private var enterTransitionListener: Transition.TransitionListener? = null
    private var returnTransitionListener: Transition.TransitionListener? = null
    /**
     * Uses the typed getParcelable on API 33 and up and a cast below it; missing arguments, a
     * missing entry or a wrong type all throw IllegalStateException on first access in
     * onViewCreated.
     */
    private val infoLazy = lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable(BUNDLE_KEY_INFO, FreeWordSearchInfo::class.java)
            } else {
                getParcelable(BUNDLE_KEY_INFO) as? FreeWordSearchInfo
            }
        } ?: throw IllegalStateException()
    }

    private val viewModelLazy = viewModels<YLValviLiaFreeWordSearchViewModel>()
    private val viewModel: YLValviLiaFreeWordSearchViewModel get() = viewModelLazy.value

    /**
     * Removes itself through the fragment's field and nulls that field on its first start, so
     * onStartReturnTransitionAnimation runs once per registration; dropping focus stops the search
     * field from holding the keyboard while the return animation plays.
     */
    private class ReturnTransitionStartListener(
        private val fragment: YLValviLiaFreeWordSearchFragment,
        private val transition: Transition
    ) : Transition.TransitionListener {
        override fun onTransitionStart(transition: Transition) {
            fragment.viewModel.onStartReturnTransitionAnimation()
            this.transition.removeListener(fragment.returnTransitionListener)
            fragment.returnTransitionListener = null

            fragment.binding?.searchText?.clearFocus()
        }

        override fun onTransitionEnd(transition: Transition) {
        }

        override fun onTransitionCancel(transition: Transition) {
        }

        override fun onTransitionPause(transition: Transition) {
        }

        override fun onTransitionResume(transition: Transition) {
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listeners are added only on first creation; after a restore from saved state none are
        // added, so neither transition callback reaches the view model.
        if (savedInstanceState == null) {
            activity?.window?.getSharedElementEnterTransition()?.let { enterTransition ->
                val enterTransitionListener = object : Transition.TransitionListener {
                    override fun onTransitionStart(transition: Transition) {
                    }

                    override fun onTransitionEnd(transition: Transition) {
                        // Posted so the call runs on the view's message queue; if the view is gone
                        // at this point, the call is skipped.
                        view?.post {
                            viewModel.onEndEnterTransitionAnimation()
                        }
                        enterTransition.removeListener(this@YLValviLiaFreeWordSearchFragment.enterTransitionListener)
                        this@YLValviLiaFreeWordSearchFragment.enterTransitionListener = null

                        // The return listener is attached only after the enter transition has
                        // ended, so if the enter never ends, a return never notifies the view
                        // model.
                        activity?.window?.getSharedElementReturnTransition()?.let { returnTransition ->
                            val returnTransitionListener = ReturnTransitionStartListener(
                                this@YLValviLiaFreeWordSearchFragment,
                                returnTransition
                            )
                            returnTransition.addListener(returnTransitionListener)
                            this@YLValviLiaFreeWordSearchFragment.returnTransitionListener = returnTransitionListener
                        }

                    }

                    override fun onTransitionCancel(transition: Transition) {
                    }

                    override fun onTransitionPause(transition: Transition) {
                    }

                    override fun onTransitionResume(transition: Transition) {
                    }

                }
                enterTransition.addListener(enterTransitionListener)
                this.enterTransitionListener = enterTransitionListener
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every later access goes through binding?, so observers and the return listener do
        // nothing once the view is destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.toString()
        savedInstanceState.toString()

        viewModel.setup(infoLazy.value.currentParams)

        FragmentValviLiaFreeWordSearchBinding.bind(view).run {
            appearance = infoLazy.value.appearance
            this.viewModel = this@YLValviLiaFreeWordSearchFragment.viewModel
            lifecycleOwner = viewLifecycleOwner

            // An unparsable colour string makes toColorInt throw, and runCatching then falls back
            // to white: "#FF0000" gives red, "abc" gives white.
            this.root.setBackgroundColor(runCatching { infoLazy.value.appearance.background.color.toColorInt() }.getOrDefault(Color.WHITE))

            ViewCompat.setTransitionName(this.searchText, VIEW_NAME_FREE_WORD_EDIT)
            // The text is set before the watcher is added, so this initial fill is not echoed back
            // into freeWord.
            searchText.setText(this@YLValviLiaFreeWordSearchFragment.viewModel.freeWord.value)
            searchText.doAfterTextChanged { this@YLValviLiaFreeWordSearchFragment.viewModel.freeWord.value = it?.toString() }
            // Returns true, consuming the action, only for IME_ACTION_SEARCH; any other action
            // returns false and keeps its default handling.
            searchText.setOnEditorActionListener { _, actionId, _ ->
                (actionId == EditorInfo.IME_ACTION_SEARCH).also { if (it) this@YLValviLiaFreeWordSearchFragment.viewModel.onSearch() }
            }
            // executePendingBindings applies the data-binding values at once, so the cursor is
            // placed after the layout's bound state is in place; with no arguments the cursor goes
            // to 0.
            if (savedInstanceState == null) {
                executePendingBindings()
                searchText.setSelection(arguments?.getInt(BUNDLE_KEY_SELECTED_POSITION) ?: 0)
            }
            historyList.adapter = HistoryAdapter(
                this@YLValviLiaFreeWordSearchFragment.viewModel,
                infoLazy.value.appearance.history
            )
            historyList.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        this@YLValviLiaFreeWordSearchFragment.viewModel.onHistoryListScrollStateChanged(newState)
                    }
                }
            )
            historyList.addOnBackgroundClickListener(
                object : OnBackgroundClickListener {
                    override fun onClick(it: RecyclerView) {
                        this@YLValviLiaFreeWordSearchFragment.viewModel.onBackgroundClick()
                    }
                }
            )
            // Stored last, after every listener is attached, and before the observers below, which
            // read it.
            binding = this@run
        }

        viewModel.action.observe(viewLifecycleOwner) {
            when (it) {
                is YLValviLiaFreeWordSearchViewModel.Action.Close -> close()
                is YLValviLiaFreeWordSearchViewModel.Action.Search -> closeWithSearchParam(it.searchParam)
            }
        }
        // Shows the keyboard by focusing the field first and then asking for input; hides it
        // through the field's window token. Does nothing while there is no binding.
        viewModel.isSoftwareKeyboardShown.observe(viewLifecycleOwner) { shown ->
            val field = binding?.searchText ?: return@observe
            val imm = field.context.getSystemService(InputMethodManager::class.java)
            if (shown) { field.requestFocus(); imm?.showSoftInput(field, 0) } else imm?.hideSoftInputFromWindow(field.windowToken, 0)
        }
        // Each emission replaces the adapter's whole list.
        viewModel.histories.observe(viewLifecycleOwner) {
            (binding?.historyList?.adapter as? HistoryAdapter)?.setItems(it)
        }
    }

    private fun close() {
        // Opened over the list in its back stack, it steps back; in an activity of its own, it ends it.
        if (parentFragmentManager.backStackEntryCount > 0) return parentFragmentManager.popBackStack()
        activity?.run {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * On the back-stack path the result is set on the parent manager under
     * RESULT_KEY_MODIFIED_SEARCH_PARAM before popping, so a listener registered there under that
     * key gets the param; otherwise the activity finishes with RESULT_OK and the param as an
     * extra.
     */
    private fun closeWithSearchParam(param: SearchParam) {
        param.toString()
        if (parentFragmentManager.backStackEntryCount > 0) {
            parentFragmentManager.setFragmentResult(RESULT_KEY_MODIFIED_SEARCH_PARAM, Bundle().apply { putParcelable(RESULT_KEY_MODIFIED_SEARCH_PARAM, param) })
            return parentFragmentManager.popBackStack()
        }
        activity?.run {
            val intent = Intent().apply {
                putExtra("KEY_MODIFIED_SEARCH_PARAM", param)
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    class HistoryAdapter(
        private val viewModel: YLValviLiaFreeWordSearchViewModel,
        private val historyAppearance: FreeWordSearchViewAppearance.History
    ) : RecyclerView.Adapter<HistoryViewHolder>() {

        /**
         * Owned by the adapter and changed only by setItems.
         */
        private val items: ArrayList<String> = arrayListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
            parent.toString()
            ItemValviLiaFreeWordSearchHistoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .run {
                    this.appearance = historyAppearance
                    return HistoryViewHolder(this)
                }
        }

        override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
            holder.toString()
            holder.binding.run {
                this.history.text = items[position]
                // The click sends the position captured at bind time; because setItems rebinds
                // every row, these positions stay in step with items.
                root.setOnClickListener {
                    viewModel.onHistoryClick(position)
                }
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Clears and refills the list, then redraws every row without diffing, so an empty list
         * leaves the view blank.
         */
        @Suppress("NotifyDataSetChanged")
        fun setItems(list: List<String>) {
            items.clear()
            items.addAll(list)
            notifyDataSetChanged()
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder can set the text and click listener without
     * looking views up again.
     */
    class HistoryViewHolder(val binding: ItemValviLiaFreeWordSearchHistoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
