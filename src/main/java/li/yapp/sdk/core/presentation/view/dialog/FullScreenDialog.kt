/*
 * Stretches the dialog window to full size on each start and, from creation to destruction,
 * recolours its status bar whenever the design settings emit.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.extension.setStatusBarColor

/**
 * A dialog over the whole screen whose status bar follows the app's design settings.
 */
@AndroidEntryPoint
open class FullScreenDialog : Hilt_FullScreenDialog() {

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // An emission that arrives before the dialog exists changes nothing, because the safe
            // calls skip it.
            applicationDesignSettingsUseCase.observe().collect { settings ->
                dialog?.window?.setStatusBarColor(settings.statusBar.backgroundColor, settings.statusBar.style)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the size applies to the window in
        // use.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
