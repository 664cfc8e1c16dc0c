/*
 * Hosts a Compose screen whose content is picked by the runtime class of the blueprint the view
 * model emits, looked up in an injected map of builders. The view model is keyed by the tab bar id
 * argument, observes this fragment's lifecycle and holds the permission manager from onCreate
 * until onDestroy. While the view is started, a boolean flow shows or dismisses a network warning
 * snackbar, and onStop dismisses it as well.
 */
package li.yapp.sdk.features.atom.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Provider
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeNetworkWarningSnackbar
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.features.atom.presentation.entity.ProgressViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel

@AndroidEntryPoint
internal class AtomFragment : Hilt_AtomFragment() {

    companion object {

        const val ARGS_TAB_BAR_ID = "ARGS_TAB_BAR_ID"
    }

    /**
     * Read on first access, which happens in onCreate when the view model is created; a missing
     * argument throws there.
     */
    private val tabBarId by lazy {
        requireNotNull(arguments?.getString(ARGS_TAB_BAR_ID))
    }

    @Inject
    lateinit var viewModelFactory: AtomViewModel.Factory

    /**
     * Builds the view model through the injected assisted factory, so it must not be touched
     * before injection fills that field.
     */
    val viewModel: AtomViewModel by viewModels {
        AtomViewModel.provideFactory(id = tabBarId, assistedFactory = viewModelFactory)
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    @Inject
    lateinit var builders: @JvmSuppressWildcards Map<Class<out ViewBlueprint>, Provider<ComposableBuilder>>

    private var snackbar: Snackbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the removal in onDestroy so the view model stops receiving lifecycle events
        // once the fragment is gone.
        lifecycle.addObserver(viewModel)
        // Cleared in onDestroy so the view model does not keep the manager after the fragment is
        // destroyed.
        viewModel.permissionManager = permissionManager
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Lets composed content draw outside the view's bounds.
            clipChildren = false
            setContent {
                // Shows the progress blueprint until the view hierarchy is available
                val state = viewModel.viewHierarchy.collectAsState(ProgressViewBlueprint)
                YappliTheme {
                    // A null hierarchy also falls back to the progress blueprint.
                    val block = state.value ?: ProgressViewBlueprint
                    // If no builder is registered for the block's class, nothing is drawn.
                    builders[block::class.java]?.get()?.Content(block, Modifier.testTag("atomContent"), viewModel)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        lifecycle.removeObserver(viewModel)
        viewModel.permissionManager = null
    }

    override fun onStop() {
        super.onStop()
        // Collection also stops below STARTED, so a warning is only shown again after a new true
        // emission.
        snackbar?.dismiss()
        snackbar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Cancels collection when the view stops and restarts it on each start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showNetworkWarningSnackBar.collect {
                    if (it) {
                        // Each true emission builds a new snackbar and overwrites the field
                        // without dismissing the previous one; tapping its reload action loads
                        // the page again.
                        snackbar = activity?.makeNetworkWarningSnackbar(
                            application = requireActivity().application as BaseApplication,
                            view = view,
                            target = SnackbarWarningTarget.TAB_BAR,
                            listener = { viewModel.event(AtomInterface.Event.ReloadContent) }
                        )
                        snackbar?.show()
                    } else {
                        snackbar?.dismiss()
                        snackbar = null
                    }
                }
            }
        }
    }
}
