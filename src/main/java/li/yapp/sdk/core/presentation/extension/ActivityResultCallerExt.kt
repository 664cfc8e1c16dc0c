/*
 * Registers for an activity result and pushes each result into a shared flow, then pairs the
 * launcher with that flow in SynchronousActivityResultLauncher.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

fun <I, O> ActivityResultCaller.registerForSynchronousActivityResult(
    contract: ActivityResultContract<I, O>,
    coroutineScope: CoroutineScope
): SynchronousActivityResultLauncher<I, O> {
    // This flow has no replay or buffer. If nothing is collecting, an emitted result is lost; if
    // something is, emit suspends until the result is received.
    val resultFlow = MutableSharedFlow<O>()
    val launcher = registerForActivityResult(contract) { result ->
        coroutineScope.launch {
            resultFlow.emit(result)
        }
    }
    return SynchronousActivityResultLauncher(launcher, resultFlow)
}
