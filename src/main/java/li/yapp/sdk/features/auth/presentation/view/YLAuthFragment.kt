/*
 * Shows the sign-in form as Compose content whose state all lives in the activity-scoped
 * YLAuthViewModel. The fragment itself only starts fades: once when the design first arrives while
 * the splash is still visible, and again whenever forget mode toggles after that. Each fade is a
 * 0-to-1 ValueAnimator that drives a listener from auth.ui or app.ui.click. AuthForm reads the
 * alpha values back from the view model through observeAsState. The text fields write straight
 * into the email and password LiveData, and the buttons call the view model's click handlers.
 */
package li.yapp.sdk.features.auth.presentation.view

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import auth.ui.InputFadeInListener
import auth.ui.InputFadeOutListener
import app.ui.click.DispatchAnimatorListener
import li.yapp.sdk.R
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel

/**
 * The sign-in form over YLAuthActivity's background: the splash fades into the email and password
 * inputs once the design is loaded; "forgot password" swaps the inputs for the reset form.
 */
class YLAuthFragment : Fragment() {

    /**
     * Scoped to the activity, so the loaded design and the typed input outlive this fragment's
     * view.
     */
    val authViewModel: YLAuthViewModel by activityViewModels()

    /**
     * Every fade started here, kept so onDestroyView can cancel them; finished animators stay in
     * the list until then.
     */
    private val animators = mutableListOf<ValueAnimator>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle, the same lifecycle the observers
            // in onViewCreated are bound to.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { AuthForm(authViewModel) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands over its current value on subscription, so a design loaded before a
        // recreated view arrives here again; the fade is skipped once splashContainerAlpha reads
        // 0.
        authViewModel.authData.observe(viewLifecycleOwner) { data ->
            if (data != null && authViewModel.splashContainerAlpha.value != 0f) {
                animate(DispatchAnimatorListener(this, 0))
            }
        }
        // isForgetMode also replays its value on subscription; until a design is loaded, toggles
        // are ignored, so the initial false does not fade the inputs in ahead of the splash.
        authViewModel.isForgetMode.observe(viewLifecycleOwner) { forget ->
            if (authViewModel.authData.value == null) return@observe
            animate(if (forget) InputFadeOutListener(this) else InputFadeInListener(this))
        }
    }

    /**
     * Cancelling here stops the listeners, which were built with this fragment, from running after
     * its view is gone.
     */
    override fun onDestroyView() {
        animators.forEach { it.cancel() }
        animators.clear()
        super.onDestroyView()
    }

    /**
     * Each call starts an independent 500 ms animator, so two quick toggles run two fades at once.
     */
    private fun animate(listener: ValueAnimator.AnimatorUpdateListener) {
        animators += ValueAnimator.ofFloat(0f, 1f).apply {
            duration = FADE_DURATION
            addUpdateListener(listener)
            start()
        }
    }

    companion object {
        private const val FADE_DURATION = 500L

        fun newInstance(): YLAuthFragment = YLAuthFragment()
    }
}

/**
 * Reads every value from the view model and writes back only through it; isForgetMode picks either
 * the sign-in inputs or the reset form, never both.
 */
@Composable
private fun AuthForm(viewModel: YLAuthViewModel) {
    // The fallback values apply until the LiveData emits; both containers start hidden at alpha 0.
    val inputAlpha by viewModel.inputContainerAlpha.observeAsState(0f)
    val forgetAlpha by viewModel.forgetContainerAlpha.observeAsState(0f)
    val forget by viewModel.isForgetMode.observeAsState(false)
    val email by viewModel.email.observeAsState("")
    val password by viewModel.password.observeAsState("")
    // No initial value, so these are null until a design loads; the button colours then fall back
    // to black and white, the same defaults AuthJSONMapper uses.
    val buttonColor by viewModel.loginButtonColor.observeAsState()
    val buttonTextColor by viewModel.loginButtonTextColor.observeAsState()
    val sendEnabled by viewModel.sendEnabled.observeAsState(false)
    val colors = ButtonDefaults.buttonColors(
        containerColor = buttonColor?.let { Color(it) } ?: Color.Black,
        contentColor = buttonTextColor?.let { Color(it) } ?: Color.White,
    )
    Box(Modifier.fillMaxSize().padding(24.dp)) {
        // The branch not chosen leaves the composition entirely, so only the shown branch's alpha
        // has any effect.
        if (!forget) {
            Column(Modifier.alpha(inputAlpha)) {
                TextField(
                    value = email,
                    onValueChange = { viewModel.email.value = it },
                    label = { Text(stringResource(R.string.auth_label_email)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                TextField(
                    value = password,
                    onValueChange = { viewModel.password.value = it },
                    label = { Text(stringResource(R.string.auth_label_password)) },
                    visualTransformation = PasswordVisualTransformation(),
                    modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                )
                // No enabled flag here: onLoginClick itself checks for empty fields and shows a
                // dialog.
                Button(onClick = viewModel::onLoginClick, colors = colors, modifier = Modifier.fillMaxWidth().padding(top = 24.dp)) {
                    Text(stringResource(R.string.auth_button_login))
                }
                TextButton(onClick = viewModel::onForgetClick, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(stringResource(R.string.auth_button_forget))
                }
            }
        } else {
            Column(Modifier.alpha(forgetAlpha)) {
                // Bound to the same email LiveData as the sign-in field, so an address typed there
                // carries over into the reset form.
                TextField(
                    value = email,
                    onValueChange = { viewModel.email.value = it },
                    label = { Text(stringResource(R.string.auth_label_email)) },
                    modifier = Modifier.fillMaxWidth(),
                )
                Button(onClick = viewModel::onSendClick, enabled = sendEnabled, colors = colors, modifier = Modifier.fillMaxWidth().padding(top = 16.dp)) {
                    Text(stringResource(R.string.auth_button_send))
                }
            }
        }
    }
}
