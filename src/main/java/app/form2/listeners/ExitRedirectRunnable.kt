/*
 * Runs on the main activity and redirects to the next screen URL carried by an exit screen.
 */
package app.form2.listeners

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel
import li.yapp.sdk.model.YLRedirectConfig

class ExitRedirectRunnable(private val screen: Form2ViewModel.Screen) : BaseApplication.MainActivityRunnable {
    override fun run(activity: YLMainActivity) {
        // The screen must be Screen.Exit, or this cast throws ClassCastException.
        val screenExit = screen as Form2ViewModel.Screen.Exit
        YLRedirectConfig.from(activity).fakeEntry(screenExit.nextScreenUrl).redirect()
    }

}
