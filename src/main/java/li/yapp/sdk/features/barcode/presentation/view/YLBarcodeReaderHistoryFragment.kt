/*
 * Shows the barcode reader's scan history as a list and passes the URL the user picks back to the
 * caller. onCreateView inflates the layout and sets binding. onActivityCreated then wires the view
 * model and adapter, observes the view model's cells, and reloads using the completion string from
 * newInstance. The view model calls back into finishActivity and popBackStack.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.databinding.CellBarcodeReaderHistoryBinding
import li.yapp.sdk.databinding.FragmentBarcodeReaderHistoryBinding
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell
import li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel

class YLBarcodeReaderHistoryFragment : Hilt_YLBarcodeReaderHistoryFragment(), YLBarcodeReaderHistoryViewModel.CallBack {
    companion object {
        /**
         * The completion string is stored in the fragment arguments, so it is read again in
         * onActivityCreated after the fragment is recreated.
         */
        fun newInstance(completion: String): YLBarcodeReaderHistoryFragment {
            val fragment = YLBarcodeReaderHistoryFragment()
            val bundle = Bundle()
            bundle.putString("EX_BARCODE_COMPLETION", completion)
            fragment.arguments = bundle

            return fragment
        }
    }
    /**
     * This is assigned in onCreateView, which the lifecycle runs before onActivityCreated reads
     * it.
     */
    lateinit var binding: FragmentBarcodeReaderHistoryBinding
    private val viewModel by viewModels<YLBarcodeReaderHistoryViewModel>()
    /**
     * The adapter is created once per fragment, and the cells observer changes its items list in
     * place.
     */
    private val adapter = MyHistoryAdapter()

    override fun finishActivity(url: String) {
        // A YLBarcodeReaderActivity answers its caller with the URL; in the barcode tab it opens.
        val activity = activity
        if (activity is YLBarcodeReaderActivity) {
            activity.finishActivity(url)
        } else {
            YLRouter.redirectToUrl(this, url)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // With no context, nothing is wired and no reload runs.
        context?.let {
            // The callback is set before reloadData, so callbacks from the load reach this
            // fragment.
            viewModel.callBack = this
            binding.viewModel = viewModel
            // The view lifecycle owner stops the bound LiveData updates when the view is
            // destroyed, even if the fragment lives on.
            binding.lifecycleOwner = viewLifecycleOwner
            binding.historyList.adapter = adapter
            binding.historyList.layoutManager = LinearLayoutManager(activity)
            // Replace the adapter contents whenever the history list changes
            viewModel.cells.observe(viewLifecycleOwner) { cells ->
                cells?.let {
                    // No diff is computed, so every row is rebound. For example, going from 3
                    // cells to 5 redraws all 5.
                    adapter.items.clear()
                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }

            // Without this argument no reload is requested, and the list shows only what cells
            // already holds.
            arguments?.getString("EX_BARCODE_COMPLETION")?.let {
                viewModel.reloadData(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_barcode_reader_history,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back to the screen tracks it again.
        AnalyticsManager.sendScreenTrackingForCodeReaderHistory(activity = activity as Activity)
    }

    override fun popBackStack() {
        // If the fragment manager is null, the call does nothing.
        fragmentManager?.popBackStack()
    }

    class MyHistoryAdapter : RecyclerView.Adapter<MyHistoryAdapter.ViewHolder>() {
        val items = arrayListOf<YLBarcodeReaderHistoryCell>()

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Each row binds the history cell at the same index, which stays in range because
            // getItemCount returns items.size.
            holder.binding.viewModel = items[position]
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding: CellBarcodeReaderHistoryBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_barcode_reader_history, parent, false)
            return ViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ViewHolder(val binding: CellBarcodeReaderHistoryBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
