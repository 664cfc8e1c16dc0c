/*
 * Shows the More screen by rendering the MoreScreen composable with a fragment-scoped
 * YLMoreViewModel inside a ComposeView. Each time the fragment resumes, it sends a screen-tracking
 * event for More that carries the navigation title.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.composable.MoreScreen
import li.yapp.sdk.core.presentation.viewmodel.YLMoreViewModel

@AndroidEntryPoint
class YLMoreFragment : Hilt_YLMoreFragment() {
    /**
     * Scoped to this fragment, so the model survives configuration changes but is not shared with
     * other fragments.
     */
    private val viewModel : YLMoreViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            setContent {
                MoreScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, including a return from another screen, so one visit can send
        // more than one event.
        AnalyticsManager.sendScreenTrackingForMore(requireActivity(), navigationTitle)
    }
}
