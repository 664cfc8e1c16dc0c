/*
 * Binds a review dialog fragment to its view model by launching three collectors in the given
 * scope: star count and loading go to the binding, while state changes cancel the dialog, mark it
 * sent or show an error toast.
 */
package li.yapp.sdk.core.presentation.view

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel.State

internal fun CoroutineScope.setupObserver(fragment: YappliReviewDialogFragment) {
    launch {
        fragment.viewModel.starCount.collect {
            // The binding is nullable, so updates are skipped while it is absent.
            fragment.binding?.starCount = it
        }
    }

    launch {
        fragment.viewModel.state.collect {
            // Initial and Sending need no UI change.
            if (it == State.Initial || it == State.Sending) return@collect

            if (it == State.Cancel) {
                fragment.dialog?.cancel()
            } else if (it == State.Sent) {
                fragment.binding?.isSent = true
            } else if (it == State.Close) {
                fragment.dialog?.cancel()
            } else if (it is State.Error) {
                Toast.makeText(fragment.requireActivity(),
                    "レビュー結果の送信に失敗しました",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    launch {
        fragment.viewModel.isLoading.collect { isLoading ->
            fragment.binding?.isLoading = isLoading
        }
    }
}
