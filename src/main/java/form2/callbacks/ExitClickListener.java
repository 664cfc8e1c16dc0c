/*
 * Dialog listener that, whichever button is pressed, publishes an Exit screen with an empty string
 * to the view model's screenData, so that LiveData's observers see the form exit.
 */
package form2.callbacks;

import android.content.DialogInterface;

import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final Form2ViewModel viewModel;

    public ExitClickListener(Form2ViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Form2ViewModel.Screen.Exit exitScreen = new Form2ViewModel.Screen.Exit("");
        viewModel.screenData.setValue(exitScreen);
    }
}
