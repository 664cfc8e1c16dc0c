/*
 * Opens an ebook reader: createIntent packs a feed entry into a YLBookData parcel under
 * "book_data", and the activity reads it back lazily. The Compose BookReader UI is driven by
 * BookReaderViewModel and finishes the activity through its callback. From onPostCreate, the
 * activity watches the view model's state, starts the load on Prepared, and on Error offers a
 * snackbar that retries the same load.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.features.ebook.domain.entity.BookContentType
import li.yapp.sdk.features.ebook.domain.entity.YLBookData
import li.yapp.sdk.features.ebook.presentation.view.composable.BookReader
import li.yapp.sdk.features.ebook.presentation.viewmodel.BookReaderViewModel
import li.yapp.sdk.model.gson.YLCommonEntry

@AndroidEntryPoint
class YLBookReaderActivity : Hilt_YLBookReaderActivity() {
    companion object {
        fun createIntent(
            context: Context,
            contentType: BookContentType,
            entry: YLCommonEntry
        ): Intent {
            return Intent(context, YLBookReaderActivity::class.java).apply {
                // entry.link must hold at least one element, since the first href is read by
                // index; the "via" href falls back to an empty string when no link has that rel.
                val bookData = YLBookData(
                    entry.id,
                    entry.title,
                    entry.link[0].href,
                    entry.link.find { it.rel == "via" }?.href ?: "",
                    contentType
                )
                putExtra("book_data", bookData)
            }
        }
    }

    val viewModel: BookReaderViewModel by viewModels()
    /**
     * The extra is read only on first access, from loadData; a missing extra or one of another
     * type throws IllegalArgumentException.
     */
    val bookData: YLBookData by lazy {
        // API 33 and later use the typed overload; older levels use the deprecated untyped one
        // with a safe cast.
        when (Build.VERSION.SDK_INT >= 33) {
            true -> intent.getParcelableExtra("book_data", YLBookData::class.java)
            else -> @Suppress("DEPRECATION") (intent.getParcelableExtra<Parcelable>("book_data") as? YLBookData)
        } ?: throw IllegalArgumentException("entry data is null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            YappliTheme {
                BookReader(viewModel) { finish() }
            }
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, is cancelled on stop
            // and starts again on the next start.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state ->
                    when (state) {
                        BookReaderViewModel.State.Prepared -> {
                            viewModel.loadData(bookData)
                        }

                        is BookReaderViewModel.State.Loading -> {
                        }

                        is BookReaderViewModel.State.Loaded -> {
                        }

                        BookReaderViewModel.State.Error -> {
                            // The snackbar anchors to the first child of the content frame, the
                            // view that setContent placed there.
                            makeRequestErrorSnackbar(
                                (findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
                            ) {
                                viewModel.loadData(bookData)
                            }.show()
                        }
                    }
                }
            }
        }
    }
}
