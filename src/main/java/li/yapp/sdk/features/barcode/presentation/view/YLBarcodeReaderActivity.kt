/*
 * Hosts YLBarcodeReaderFragment, passing it the formats, the history flag and the completion read
 * from the intent; subclasses can override the defaults used for missing extras. When a code is
 * chosen, finishActivity saves it to that completion's history, then returns it to the caller and
 * closes.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.barcode.data.YLBarcodeReaderHistoryRepository
import javax.inject.Inject

/**
 * Reads a barcode or QR code (formats in EX_BARCODE_FORMATS) and returns it as EX_BARCODE_RESULT;
 * each result goes into the history of the reader named by EX_BARCODE_COMPLETION.
 */
@AndroidEntryPoint
open class YLBarcodeReaderActivity : Hilt_YLBarcodeReaderActivity() {

    /**
     * Filled by Hilt injection through Hilt_YLBarcodeReaderActivity before onCreate's body runs.
     */
    @Inject
    lateinit var repository: YLBarcodeReaderHistoryRepository

    /**
     * Read from the intent on every access; a missing extra becomes an empty string.
     */
    private val completion: String
        get() = intent.getStringExtra(EXTRA_COMPLETION).orEmpty()

    protected open val defaultFormats: Int
        get() = DEFAULT_FORMATS

    protected open val showHistoryByDefault: Boolean
        get() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_barcode_reader)
        // Only on first creation: after a configuration change the fragment manager restores the
        // existing fragment, and replacing it would discard its state.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(
                    R.id.content,
                    YLBarcodeReaderFragment.newInstance(
                        intent.getIntExtra(EXTRA_FORMATS, defaultFormats),
                        intent.getBooleanExtra(EXTRA_HISTORY, showHistoryByDefault),
                        completion,
                    ),
                )
            }
        }
    }

    open fun finishActivity(url: String) {
        lifecycleScope.launch {
            // A failed save is swallowed, so the result is still returned and the activity still
            // finishes.
            runCatching { repository.save(completion, url) }
            setResult(RESULT_OK, Intent().putExtra(EXTRA_RESULT, url))
            finish()
        }
    }

    companion object {
        const val EXTRA_FORMATS = "EX_BARCODE_FORMATS"
        const val EXTRA_HISTORY = "EX_HISTORY"
        const val EXTRA_COMPLETION = "EX_BARCODE_COMPLETION"
        const val EXTRA_RESULT = "EX_BARCODE_RESULT"

        /** Every format ML Kit reads (Barcode.FORMAT_ALL_FORMATS). */
        private const val DEFAULT_FORMATS = 0
    }
}
