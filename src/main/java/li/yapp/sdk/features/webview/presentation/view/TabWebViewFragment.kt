/*
 * Shows a web page in a tab. onCreateView builds a link from the url argument, then reuses or
 * creates a child YLCustomDetailFragment to render it. It also draws a Compose toolbar whose back
 * and forward buttons read their enabled state from TabWebViewViewModel. onViewCreated collects
 * the child's navigation and progress flows, feeding navigation state to the view model and
 * progress to the bar. The detailFragment field links the two methods, so onCreateView must set it
 * before collection starts; onDestroyView clears it together with binding.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.updateProgressWithAnimation
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.databinding.FragmentTabWebViewBinding
import li.yapp.sdk.features.webview.presentation.composable.WebViewTabBar
import li.yapp.sdk.features.webview.presentation.viewmodel.TabWebViewViewModel
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
@Instrumented
class TabWebViewFragment : Hilt_TabWebViewFragment() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    /**
     * viewModels() scopes the model to the fragment rather than its view, so canGoBack and
     * canGoForward outlive a view recreation.
     */
    private val viewModel: TabWebViewViewModel by viewModels()

    /**
     * Nullable so that onDestroyView can drop the view; the !! uses in onCreateView rely on the
     * inflate at the start of that method.
     */
    private var binding: FragmentTabWebViewBinding? = null

    /**
     * Holds the child that renders the page; onViewCreated reaches the child's flows only through
     * this field, hence the safe calls there.
     */
    var detailFragment: YLCustomDetailFragment? = null

    /**
     * WebView는 자식 Fragment로 표시하고, 상단 툴바는 Compose로 구성한다.
     *
     * @see WebViewTabBar
     *
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabWebViewBinding.inflate(inflater, container, false)
        // A missing url argument becomes an empty href through orEmpty.
        val url = arguments?.getString(ARGS_URL)
        val link = YLLink().apply {
            href = url.orEmpty()
            // YLAPIUtil.isWebViewLink decides the type: a matching url is marked
            // "application/json", any other "text/html".
            type = if (YLAPIUtil.isWebViewLink(requireContext(), url.orEmpty())) {
                "application/json"
            } else {
                "text/html"
            }
        }
        val entry = YLCommonEntry.makeFakeEntry(link)

        // After a configuration change the child manager restores the child into the container, so
        // the lookup reuses it instead of stacking a second one. Only when none is found is a new
        // child built with the serialized entry and link and committed with replace.
        val detailFragment = childFragmentManager.findFragmentById(binding!!.customDetailFragment.id) as? YLCustomDetailFragment
            ?: YLCustomDetailFragment().apply {
                arguments = bundleOf(
                    "entry" to gson.toJson(entry),
                    "link" to gson.toJson(link),
                )
            }.also {
                childFragmentManager.beginTransaction()
                    .replace(binding!!.customDetailFragment.id, it)
                    .commit()
            }
        this.detailFragment = detailFragment
        // getBoolean yields false when the key is absent, so swipe refresh stays on only when the
        // argument is true or arguments is null.
        if (arguments?.getBoolean(ARGS_ENABLE_SWIPE_TO_REFRESH) == false) {
            this.detailFragment?.disableSwipeLayout()
        }

        // The bar starts visible; visibleProgressBarFlow may hide it later.
        binding!!.progressBar.visibility = View.VISIBLE

        // collectAsState recomposes the bar whenever the view model's flags change; every action
        // except back is wrapped in a lambda that builds a new action object on each click.
        binding!!.toolbar.setContent {
            WebViewTabBar(
                onBack = BackWebViewAction(this),
                backEnabled = viewModel.canGoBack.collectAsState().value,
                onFront = { ForwardWebViewAction(this).invoke() },
                frontEnabled = viewModel.canGoForward.collectAsState().value,
                onClose = { CloseTabWebViewAction(this).invoke() },
                closeEnabled = true,
                onReload = { ReloadWebViewAction(this).invoke() },
                reloadEnabled = true,
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both references stops the fragment from holding a destroyed view and child;
        // onCreateView sets them again on recreation.
        binding = null
        detailFragment = null
    }

    /**
     * WebView의 변화를 View에 바인딩한다.
     *
     * @see YLCustomDetailFragment.enableGoBackFlow
     * @see YLCustomDetailFragment.enableGoForwardFlow
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels every collector when the view stops and relaunches them on
            // start, so each flow is collected afresh.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // If detailFragment is null, the safe call skips collection and this coroutine
                    // simply finishes.
                    detailFragment?.enableGoBackFlow?.collect {
                        viewModel.updateCanGoBack(it)
                    }
                }
                launch {
                    detailFragment?.enableGoForwardFlow?.collect {
                        viewModel.updateCanGoForward(it)
                    }
                }
                launch {
                    detailFragment?.progressFlow?.collect {
                        binding?.progressBar?.updateProgressWithAnimation(it)
                    }
                }
                launch {
                    detailFragment?.visibleProgressBarFlow?.collect {
                        binding?.progressBar?.visibility = if (it) View.VISIBLE else View.GONE
                    }
                }
                launch {
                    // Tints the progress drawable with the navigation bar's back-button colour;
                    // SRC_IN keeps the drawable's shape and replaces its colour.
                    applicationDesignSettingsUseCase.observe()
                        .collect { settings: ApplicationDesignSettings ->
                            binding?.progressBar?.progressDrawable?.setColorFilter(
                                settings.navigationBar.backButtonColor,
                                PorterDuff.Mode.SRC_IN
                            )
                        }
                }
            }
        }
    }

    companion object {
        const val KEY_BUNDLE = "tabwebview_bundle_key"
        const val REQUEST_KEY = "request_key"
        const val RESULT_CLOSE = "close"

        const val ARGS_URL = "url"
        const val ARGS_FINISH_ACTIVITY_ON_DISMISS = "finish_activity_on_dismiss"
        const val ARGS_ENABLE_SWIPE_TO_REFRESH = "enable_swipe_to_refresh"

        /**
         * By default swipe refresh and finish-on-dismiss are on; a null requestKey is still stored
         * under REQUEST_KEY.
         */
        fun newInstance(
            url: String,
            enableSwipeToRefresh: Boolean = true,
            finishActivityOnDismiss: Boolean = true,
            requestKey: String? = null,
        ): TabWebViewFragment = TabWebViewFragment().apply {
            arguments = bundleOf(
                ARGS_URL to url,
                ARGS_FINISH_ACTIVITY_ON_DISMISS to finishActivityOnDismiss,
                ARGS_ENABLE_SWIPE_TO_REFRESH to enableSwipeToRefresh,
                REQUEST_KEY to requestKey,
            )
        }
    }
}
