/*
 * Shows a web page, opened from a JSON entry, inside a WebView with a close button, an animated
 * progress bar and a retry snackbar. onPostCreate asks the view model to load data for the entry's
 * first link. StateCollector then reacts to each state: it starts the progress bar on Loading,
 * loads the URL and stores UTM parameters on Loaded, and shows a retry snackbar on Error. WebView
 * progress drives the bar, and links tapped in the page open through outside apps with the stored
 * UTM parameters appended. onCreate must create the binding before onPostCreate starts collecting,
 * because the collector uses the binding.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.annotation.RequiresApi
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.net.toUri
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.isDebuggable
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.composable.FullscreenCloseButton
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ActivityPdfReaderBinding
import li.yapp.sdk.features.ebook.presentation.viewmodel.PdfJsReaderViewModel
import li.yapp.sdk.model.gson.YLEntry
import com.newrelic.agent.android.NewRelic
import kotlinx.coroutines.flow.FlowCollector

class YLPdfJsReaderActivity : Hilt_YLPdfJsReaderActivity() {
    private lateinit var binding: ActivityPdfReaderBinding
    private val viewModel: PdfJsReaderViewModel by viewModels()
    private var progressAnimator: ObjectAnimator? = null
    /**
     * Filled only by the Loaded state; until then launchUri passes links through unchanged.
     */
    private var utmParams: List<Pair<String, String>> = emptyList()

    /**
     * Computed once, on first access, from the JSON in the "entry" intent extra; only the href of
     * the entry's first link is used, as the URL given to loadData.
     */
    private val apiUrl: String by lazy {
        fun getEntry(): String {
            return intent.extras?.getString("entry").orEmpty()
        }
        val entry = YLGsonUtil.gson().fromJson(getEntry(), YLEntry::class.java)
        entry.link[0].href
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPdfReaderBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // ComposeView 에서 composable 을 설정한다
        findViewById<ComposeView>(R.id.compose_view).setContent {
            FullscreenCloseButton(
                Modifier.clickable {
                    finish()
                }
            )
        }

        YLCustomView.customActivityView(this)

        binding.webView.apply {
            settings.apply {
                javaScriptEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true

                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
            }

            // Remote inspection of the WebView is enabled only when the app is debuggable.
            WebView.setWebContentsDebuggingEnabled(application.isDebuggable())
            webViewClient = PdfWebViewClient()
            webChromeClient = PdfChromeClient()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        // Collection runs only while the activity is at least started, so state-driven UI changes
        // wait until the activity is visible.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect(StateCollector(this@YLPdfJsReaderActivity))
        }

        // A load starts only from Prepared or Error; in Loading or Loaded the running collector
        // already receives the current state, so no second request is made.
        when (viewModel.state.value) {
            is PdfJsReaderViewModel.State.Prepared -> {
                viewModel.loadData(apiUrl)
            }

            is PdfJsReaderViewModel.State.Error -> {
                viewModel.loadData(apiUrl)
            }

            is PdfJsReaderViewModel.State.Loading -> {
                // Do nothing
            }

            is PdfJsReaderViewModel.State.Loaded -> {
                // Do nothing
            }
        }
    }

    private fun startProgress() {
        val progressBar = binding.progressBar

        // Stops any running animation so it cannot move the bar after the reset to 0.
        progressAnimator?.cancel()
        progressBar.progress = 0

        progressBar.isVisible = true
    }

    private fun hideProgress() {
        val progressBar = binding.progressBar

        progressAnimator?.cancel()
        progressBar.progress = 0

        progressBar.isGone = true
    }

    private fun updateProgress(progress: Int) {
        val progressBar = binding.progressBar
        // Each call animates from the bar's current value to the new one over 500 ms; for example,
        // after 40 a report of 100 animates from wherever the bar is up to 100.
        val animation = ObjectAnimator.ofInt(progressBar, "progress", progress).apply {
            duration = 500
            interpolator = DecelerateInterpolator()

            // Only a finished load (100 or more) hides the bar, and only once its animation ends.
            if (progress >= 100) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        hideProgress()
                    }
                })
            }
        }

        progressAnimator = animation
        animation.start()
    }

    inner class PdfWebViewClient : WebViewClient() {
        /**
         * Every navigation in the WebView goes to launchUri; true stops the WebView from loading
         * the link itself, and false lets it load the link when no app can open it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return launchUri(url.toUri())
        }

        @RequiresApi(android.os.Build.VERSION_CODES.N)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return launchUri(request.url)
        }

        fun launchUri(data: Uri): Boolean {
            val uri = if (utmParams.isNotEmpty()) {
                data.buildUpon().apply {
                    utmParams.forEach {
                        appendQueryParameter(it.first, it.second)
                    }
                }.build()
            } else {
                data
            }
            val intent = Intent(Intent.ACTION_VIEW, uri)
            return try {
                startActivity(intent)

                true
            } catch (e: ActivityNotFoundException) {
                // The handled failure is recorded together with the URI as it would have been
                // opened, UTM parameters included.
                NewRelic.recordHandledException(
                    e,
                    mapOf("errorNo" to "202311-156", "data" to uri)
                )
                false
            }
        }
    }

    inner class PdfChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)

            updateProgress(newProgress)
        }
    }

    /**
     * Holds the activity directly and uses its private members; emit runs in the lifecycle scope
     * started in onPostCreate.
     */
    internal class StateCollector(private val activity: YLPdfJsReaderActivity) :
        FlowCollector<PdfJsReaderViewModel.State> {
        override suspend fun emit(value: PdfJsReaderViewModel.State) {
            when (value) {
                is PdfJsReaderViewModel.State.Prepared -> {
                    // Do nothing
                }
                is PdfJsReaderViewModel.State.Loaded -> {
                    val data = value.data
                    activity.binding.webView.loadUrl(data.url)
                    // Stored so that later link taps handled by launchUri carry these parameters.
                    activity.utmParams = data.utms
                }
                is PdfJsReaderViewModel.State.Loading -> {
                    activity.startProgress()
                }
                is PdfJsReaderViewModel.State.Error -> {
                    activity.hideProgress()
                    // The snackbar's retry action calls loadData again with the same apiUrl.
                    activity.makeRequestErrorSnackbar(
                        activity.binding.root
                    ) {
                        activity.viewModel.loadData(activity.apiUrl)
                    }.show()
                }
            }
        }
    }
}
