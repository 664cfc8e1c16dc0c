/*
 * Mirrors the form view model's state in the UI. Each change animates the layout, shows the
 * progress bar only while the layout loads and shows the blur only while input values are sent.
 * Load errors and send errors each show a snackbar.
 */
package app.form2.listeners

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import li.yapp.sdk.core.presentation.extension.makeRequestErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.databinding.FragmentForm2Binding
import li.yapp.sdk.features.form2.presentation.view.Form2Fragment
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel.State
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
class FormStateObserver(private val binding: FragmentForm2Binding, private val fragment: Form2Fragment, private val view: View) :
    Observer<Form2ViewModel.State> {

    override fun onChanged(state: Form2ViewModel.State) {

        // This is called before the visibility changes so that AutoTransition animates them.
        TransitionManager.beginDelayedTransition(binding.root as ViewGroup, AutoTransition())
        binding.progressBar.visibility = if (state == State.LayoutLoading) View.VISIBLE else View.GONE
        binding.progressBlur.visibility = if (state == State.InputValueSending) View.VISIBLE else View.GONE
        when (state) {
            State.LayoutLoadError -> {
                fragment.activity?.let {
                    // The snackbar's action reloads the form, and nothing shows if the fragment
                    // has no activity.
                    val message = it.makeRequestErrorSnackbar(view, { fragment.reload() })
                    message?.show()
                }
            }

            is State.InputValueSendError -> {
                // An empty error message shows no snackbar.
                if (state.errorMessage.isNotEmpty())
                    fragment.activity?.let {
                        val message = it.makeSnackbar(view, state.errorMessage, 0)
                        message?.show()
                    }
            }

            else -> {
                // do nothing
            }
        }
    }
}
