/*
 * Wraps an existing ActivityResultLauncher, passing launch, unregister and contract lookups
 * straight to it, and adds launchSync, which launches and then suspends until the result flow
 * emits.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.Flow

/**
 * [ActivityResultLauncher] wrapper that can launch and then suspend until
 * [activityResultFlow] emits the result.
 *
 * ## Usage
 *
 * ```
 * val result = launcher.launchSync(element)
 * textView.text = result
 * ```
 */
class SynchronousActivityResultLauncher<I, O> internal constructor(
    private val base: ActivityResultLauncher<I>,
    private val activityResultFlow: Flow<O?>,
) : ActivityResultLauncher<I>() {
    override fun launch(input: I, options: ActivityOptionsCompat?) {
        base.launch(input, options)
    }

    override fun unregister() {
        base.unregister()
    }

    override fun getContract(): ActivityResultContract<I, *> {
        return base.contract
    }

    suspend fun launchSync(input: I): O? {
        // Launch goes first; first() then suspends until the flow's next value, which may be null,
        // and stops collecting after it.
        launch(input)
        return activityResultFlow.first()
    }
}
